/*
 * Normalizes full-width and Chinese punctuation to ASCII and compares strings after that
 * normalization. The patterns map links each ASCII symbol to a character class holding that symbol
 * and its variants. replaceAll applies every pattern in turn, and equals runs both inputs through
 * replaceAll.
 */
package cn.fenvilin.leke.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 标点工具类
 */
public class SymbolUtils {
    // 定义中文标点符号正则表达式
    private static final Map<String, Pattern> patterns = new HashMap<String, Pattern>() {
        private static final long serialVersionUID = 1L;

        {
            put("/", Pattern.compile("[/／]"));
            put(",", Pattern.compile("[,，]"));
            put(".", Pattern.compile("[.．。]"));
            put("?", Pattern.compile("[?？]"));
            put("<", Pattern.compile("[<＜《]"));
            put(">", Pattern.compile("[>＞》]"));
            put(":", Pattern.compile("[:：]"));
            put(";", Pattern.compile("[;；]"));
            put("!", Pattern.compile("[!！]"));
            put("-", Pattern.compile("[-—]"));
            put("[", Pattern.compile("[\\[［【]"));
            put("]", Pattern.compile("[\\]］】]"));
            put("(", Pattern.compile("[(（]"));
            put(")", Pattern.compile("[)）]"));
            put("{", Pattern.compile("[{｛]"));
            put("}", Pattern.compile("[}｝]"));
            put("%", Pattern.compile("[%％]"));
            put("'", Pattern.compile("['＇‘’]"));
            put("\"", Pattern.compile("[\"＂“”]"));
        }
    };

    /**
     * 功能描述：转换中文标点为英文标点
     * 
     * @param str
     * @return
     */
    public static String replaceAll(String str) {
        // HashMap iteration order is unspecified, but no pattern matches another key's symbol, so
        // the result does not depend on the order. Example: "（1）" becomes "(1)".
        for (String key : patterns.keySet()) {
            Pattern pattern = patterns.get(key);
            str = pattern.matcher(str).replaceAll(key);
        }
        return str;
    }

    /**
     * Blank inputs (null, empty or whitespace only) become "", so equals(null, " ") is true. Other
     * inputs are not trimmed, so " a" differs from "a".
     */
    public static boolean equals(String symbol1, String symbol2) {
        if (org.apache.commons.lang.StringUtils.isNotBlank(symbol1)) {
            symbol1 = replaceAll(symbol1);
        } else {
            symbol1 = "";
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(symbol2)) {
            symbol2 = replaceAll(symbol2);
        } else {
            symbol2 = "";
        }

        return symbol1.equals(symbol2);

    }
}
