package cn.fenvilin.leke.common.utils;

/**
 * 断言工具类
 */
public class Asserts {

    /**
     * Throws IllegalArgumentException with the message when obj is null.
     */
    public static void notNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
