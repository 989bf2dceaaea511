package cn.fenvilin.leke.common.utils;

/**
 * IO 工具类，即 commons-io 的 IOUtils。
 */
public class IOUtils extends org.apache.commons.io.IOUtils {
}
