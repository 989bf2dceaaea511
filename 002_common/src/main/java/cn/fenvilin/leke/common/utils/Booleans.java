package cn.fenvilin.leke.common.utils;

/**
 * 布尔相关工具类
 */
public class Booleans {

    /**
     * Static helpers only.
     */
    private Booleans() {
    }

    /**
     * 是否为 true
     */
    public static boolean isTrue(Boolean b) {
        // Null is neither true nor false, so notTrue(null) and notFalse(null) both return true.
        return b != null && b;
    }

    /**
     * 是否为 非 true. (false 或 null)
     */
    public static boolean notTrue(Boolean b) {
        return !isTrue(b);
    }

    /**
     * 是否为 false
     */
    public static boolean isFalse(Boolean b) {
        return b != null && !b;
    }

    /**
     * 是否为 非 false. (true 或 null)
     */
    public static boolean notFalse(Boolean b) {
        return !isFalse(b);
    }
}
