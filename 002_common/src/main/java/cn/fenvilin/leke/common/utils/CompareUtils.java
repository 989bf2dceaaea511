package cn.fenvilin.leke.common.utils;

import org.apache.commons.lang.ObjectUtils;

/**
 * 比较工具类
 */
public class CompareUtils {

    /**
     * Null-safe compare; null is less than any value.
     */
    public static <T extends Comparable<? super T>> int compare(T c1, T c2) {
        return ObjectUtils.compare(c1, c2);
    }
}
