/*
 * Writes a script block that fills the global Leke object with page context when the tag closes.
 * doEndTag collects each value from a private helper that reads the context path, servlet init
 * parameters, request attributes, the ticket or the locale. It passes each value to ScriptBuilder,
 * which turns strings into escaped literals and other objects into JSON. A server timestamp and
 * the Clock helper follow, then the finished script is printed to the page output. A failure while
 * printing is logged and rethrown as JspTagException.
 */
package cn.fenvilin.leke.tags.context.tags;

import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.framework.spring.MessageSource;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LekeContextTag extends TagSupport {

    private static final long serialVersionUID = -2480927744594132020L;
    private static final Logger logger = LoggerFactory.getLogger(LekeContextTag.class);
    /**用户信息*/
    private static final String[] USER_INFO_KEYS = new String[]{
                                                                "userId",
                                                                "currentUserName",
                                                                "currentEnglishName",
                                                                "currentPhoto",
                                                                "currentRoleId",
                                                                "currentRoleName",
                                                                "currentSchoolId",
                                                                "currentSchoolName",
                                                                "currentSchoolNature",
                                                                "secondDomain",
                                                                "currentMenus",
                                                                "userExtraInfo",
                                                                "currentIsLearnCenter"

    };

    @Override
    public int doEndTag() throws JspException {
        ScriptBuilder builder = new ScriptBuilder();
        builder.append("ctx", buildCtx());
        builder.append("assets", buildAssets());
        // buildUser and buildDoamin are declared to return Object, so they bind to the Object
        // overload and are written as JSON, while String-typed helpers become quoted literals or
        // null.
        builder.append("user", buildUser());
        builder.append("ticket", buildTicket());
        builder.append("locale", buildLocale());
        builder.append("domain", buildDoamin());
        builder.append("device", buildDevice());
        builder.append("spm", buildSPM());
        // The timestamp is passed as a String, so the page receives it as a quoted string rather
        // than a number.
        builder.append("currentSystemTime", String.valueOf(System.currentTimeMillis()));
        // appendScript inserts the code unescaped, so Leke.Clock becomes the object returned by
        // the immediately invoked function, not a string.
        builder.appendScript("Clock", ClockBuilder.build());
        try {
            pageContext.getOut().print(builder.toScript());
            // EVAL_PAGE lets the container continue rendering the rest of the JSP after the
            // script.
            return EVAL_PAGE;
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new JspTagException(ex.getMessage());
        }
    }
    
    private String buildCtx() {
        return ((HttpServletRequest) pageContext.getRequest()).getContextPath();
    }
    
    private String buildAssets() {
        return pageContext.getServletContext().getInitParameter("staticServerName");
    }
    
    private Object buildUser() {
        Map<String, Object> map = new HashMap<>();
        for (String key : USER_INFO_KEYS) {
            map.put(key, pageContext.getRequest().getAttribute(key));
        }
        return map;
    }
    
    private String buildTicket() {
        return TicketUtils.getTicket(((HttpServletRequest) pageContext.getRequest()));
    }
    
    private String buildLocale() {
        // Locale.toString gives language and country joined by an underscore, such as zh_CN.
        return MessageSource.getRequestLocal().toString();
    }
    
    /**
     * Keeps each servlet init parameter whose name ends in ServerName or Domain. For example,
     * staticServerName is kept here and is also exposed separately as Leke.assets.
     */
    private Object buildDoamin() {
        Map<String, Object> map = new HashMap<>();
        Enumeration<String> enums = pageContext.getServletContext().getInitParameterNames();
        while (enums.hasMoreElements()) {
            String nam = enums.nextElement();
            if (StringUtils.endsWithAny(nam, new String[]{"ServerName", "Domain"})) {
                map.put(nam, pageContext.getServletContext().getInitParameter(nam));
            }
        }
        return map;
    }
    
    /**
     * Returns null when the attribute is absent, which ScriptBuilder writes as JavaScript null.
     */
    private String buildSPM() {
        return (String) ((HttpServletRequest) pageContext.getRequest()).getAttribute("spm");
    }
    
    private String buildDevice() {
        return (String) ((HttpServletRequest) pageContext.getRequest()).getAttribute("device");
    }
}
