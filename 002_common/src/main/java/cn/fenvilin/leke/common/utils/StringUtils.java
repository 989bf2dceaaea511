package cn.fenvilin.leke.common.utils;

/**
 * 字符串工具类，在 commons-lang 的 StringUtils 上增加 hasText。
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

    /**
     * True when the string holds at least one non-whitespace character.
     */
    public static boolean hasText(String str) {
        return isNotBlank(str);
    }
}
