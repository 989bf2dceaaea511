/*
 * Rewrites markers in question, answer and explanation HTML. Comments of the form "<!-- type:url
 * -->" become a dfn or an img tag, and {{i18n:key,args}} tokens, such as those in
 * QuestionTemplate, become text from MessageSource. Each method makes a single regex pass over the
 * whole string.
 */
package cn.fenvilin.leke.tags.question.tpl;

import cn.fenvilin.leke.framework.spring.MessageSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 内容表达式处理器
 *
 */
public class ExpressionUtils {

    /**
     * 音频表述式，格式类似：&lt;!-- audio:url --&gt;
     * 其中所有的属性都是非空，包含空白字符在内的
     */
    private final static String EXPRESSION = "<!--\\s+(\\w+)\\s*:\\s*(\\S+)\\s*-->";

    /**
     * 音频表述式替换描述，其中$1是表达式类型：audio，$2是表达式url
     */
    private final static String EXPRESSION_DFN = "<dfn class=\"j-dfn\" data-type=\"$1\" data-url=\"$2\"></dfn>";
    private final static String EXPRESSION_IMG = "<img src='$2' />";
    private final static String I18N_EXPRESSION = "\\{\\{i18n:(.+?)\\}\\}";

    /**
     * 将试题中的表达式进行转换
     *
     * @param content 题目、答案或解析的完整内容
     * @return 转换表达式之后的内容
     */
    public static String eval(String content) {
        // Null, empty or whitespace-only content comes back unchanged.
        if (StringUtils.isBlank(content)) {
            return content;
        }
        // For "<!-- audio:a.mp3 -->" this gives a dfn with data-type "audio" and data-url "a.mp3";
        // at least one space must follow "<!--", or the comment is left as it is.
        return content.replaceAll(EXPRESSION, EXPRESSION_DFN);
    }

    /**
     * 将表达式转换为图片标签
     *
     * @param content 表达式内容
     * @return 最终转换后的数据
     */
    public static String evalImg(String content) {
        if (StringUtils.isBlank(content)) {
            return content;
        }
        // Only the second group is kept, so the type word is dropped.
        return content.replaceAll(EXPRESSION, EXPRESSION_IMG);
    }

    public static String wrap(String content) {
        if (StringUtils.isBlank(content)) {
            return content;
        }
        return "<p>" + content + "</p>";
    }

    public static String evalI18n(String html) {
        Matcher matcher = Pattern.compile(I18N_EXPRESSION).matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String text = matcher.group(1);
            // For "{{i18n:key,a,b}}" the key is "key" and the message arguments are a and b.
            String[] args = text.split(",");
            String value = MessageSource.getMessage(args[0], ArrayUtils.subarray(args, 1, args.length));
            // quoteReplacement keeps any $ or \ in the message literal instead of reading them as
            // group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

}
