package cn.fenvilin.leke.common.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 编码工具类。Strings are taken as UTF-8 bytes and encoded with standard Base64.
 */
public class EncryptUtils {

    public static String encodeBase64(String source) {
        return Base64.getEncoder().encodeToString(source.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws IllegalArgumentException when the source is not Base64.
     */
    public static String decodeBase64ToString(String source) {
        return new String(Base64.getDecoder().decode(source), StandardCharsets.UTF_8);
    }
}
