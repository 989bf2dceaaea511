/*
 * Shared string, character and regex constants; the class comments above each one name the symbol
 * it holds.
 */
package cn.fenvilin.leke.common.constants;

import java.util.regex.Pattern;

public interface StringCsts {

    /**
     * Matches an optional leading minus sign and then 1 to 20 decimal digits, whole string only;
     * since a long has at most 19 digits, a matching string can still overflow Long.parseLong.
     */
    String NUMBER_REGEX = "^-?[0-9]{1,20}$";

    /**
     * 逗号分隔正则模式串
     */
    Pattern COMMA_SPLIT_PATTERN = Pattern.compile("\\s*[,]+\\s*");

    /**
     * 空字符串
     */
    String EMPTY_STRING = "";

    /**
     * 引号
     */
    String QUOTE_CHARACTER = "'";

    /**
     * 双引号
     */
    char DELIMITER_CHARACTER = '"';

    /**
     * Two single-quote characters, not one double quote; the double quote is DELIMITER_CHARACTER.
     */
    String DOUBLE_QUOTE_CHARACTER = "''";

    /**
     * 小数点
     */
    String POINT_CHARACTER = ".";

    String POINT_CHARACTER_FOR_CENTER = "•";

    /**
     * 冒号
     */
    char EQUALS_CHARACTER = ':';

    /**
     * 斜杆
     */
    String CONTEXT_PATH = "/";

    /**
     * 分号
     */
    String SEMICOLON_SEPARATOR = ";";

    /**
     * 逗号
     */
    String COMMA = ",";

    /**
     * 换行符
     */
    char LINE_CHARACTER = '\n';

    /**
     * 空格正则
     */
    String BLANK_REGEX = "\\s";

    /**
     * json串 空数组
     */
    String JSON_EMPTY_ARRAY = "[]";

    /**
     * 竖杆
     */
    String VERTIVAL_LINE = "|";

    String JSONP = "jsoncallback";
}
