/*
 * Builds one script element that sets properties on the global Leke object. It opens with a guard
 * that creates Leke when it is falsy. Each append adds one assignment statement and returns the
 * builder for chaining: strings become escaped single-quoted literals, other objects become JSON,
 * and appendScript inserts JavaScript unchanged. toScript copies the buffer before adding the
 * closing tag, so repeated calls give the same prefix and later appends still go inside the
 * script.
 */
package cn.fenvilin.leke.tags.context.tags;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.model.user.UserBase;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * js脚本
 */
public class ScriptBuilder {

    /**全局变量*/
    private static final String JS_GLOBAL_NAME = "Leke";
    /**全局判断*/
    private static final String JS_GLOBAL_DECIDE = "if(!Leke){var Leke={};}";
    private StringBuilder builder;

    public ScriptBuilder() {
        this.builder = new StringBuilder("<script type=\"text/javascript\">");
        builder.append(JS_GLOBAL_DECIDE);
    }

    public ScriptBuilder append(String name, String value) {
        builder.append(JS_GLOBAL_NAME).append(".").append(name).append("=");
        if (value == null) {
            builder.append("null");
        } else {
            // escape so the value cannot break out of the JS string literal
            builder.append("'").append(StringEscapeUtils.escapeJavaScript(value)).append("'");
        }
        builder.append(";");
        return this;
    }

    /**
     * When toScriptJson returns null, StringBuilder.append writes the text null, so the property
     * is still assigned.
     */
    public ScriptBuilder append(String name, Object value) {
        builder.append(JS_GLOBAL_NAME).append(".").append(name).append("=");
        builder.append(toScriptJson(value));
        builder.append(";");
        return this;
    }

    private static String toScriptJson(Object value) {
        String json = JsonUtils.toJSON(value);
        if (json == null) {
            return null;
        }
        // '<' only occurs inside JSON strings, where \u003c is equivalent
        return json.replace("<", "\\u003c");
    }

    /**
     * The script is written verbatim, so it must be a complete JavaScript expression.
     */
    public ScriptBuilder appendScript(String name, String script) {
        builder.append(JS_GLOBAL_NAME).append(".").append(name).append("=");
        builder.append(script);
        builder.append(";");
        return this;
    }

    public String toScript() {
        return new StringBuilder(builder).append("</script>").toString();
    }

    @Override
    public String toString() {
        return toScript();
    }
    
    
    /**
     * Prints a sample with one string property and one JSON object.
     */
    public static void main(String[] args) {
        ScriptBuilder builder = new ScriptBuilder();
        builder.append("ticket", "aaabbbccc");
        builder.append("user", new UserBase());
        System.out.println(builder);
    }
}
