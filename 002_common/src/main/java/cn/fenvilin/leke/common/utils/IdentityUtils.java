package cn.fenvilin.leke.common.utils;

import java.util.UUID;

/**
 * 标识工具类
 */
public class IdentityUtils {

    /**
     * A random UUID as 32 hex digits without dashes.
     */
    public static String uuid2() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
