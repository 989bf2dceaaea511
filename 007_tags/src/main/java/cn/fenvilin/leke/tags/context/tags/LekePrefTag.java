/*
 * When the tag closes, emits a script block that creates the Leke global if needed and assigns the
 * current user's preferences from UserPrefContext to Leke.userPref. The page then continues
 * rendering. A failure while printing is logged and rethrown as JspTagException.
 */
package cn.fenvilin.leke.tags.context.tags;

import cn.fenvilin.leke.context.user.UserPrefContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户扩展配置
 */
public class LekePrefTag extends TagSupport {

    private static final long serialVersionUID = -2480927744594136020L;
    private static final Logger logger = LoggerFactory.getLogger(LekePrefTag.class);

    @Override
    public int doEndTag() throws JspException {
        ScriptBuilder builder = new ScriptBuilder();
        builder.append("userPref", UserPrefContext.getUserPref());
        try {
            pageContext.getOut().print(builder.toScript());
            return EVAL_PAGE;
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new JspTagException(ex.getMessage());
        }
    }
}
