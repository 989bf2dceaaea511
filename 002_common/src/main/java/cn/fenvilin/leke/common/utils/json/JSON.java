package cn.fenvilin.leke.common.utils.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * <p>
 * JSON 工具类。
 * </p>
 *
 * @see com.fasterxml.jackson.databind.ObjectMapper
 */
public class JSON {

    /**
     * One shared mapper for all calls. It must not be reconfigured after the static block, because
     * every caller depends on the same settings.
     */
    private static final ObjectMapper OM;

    static {
        ObjectMapper om = new ObjectMapper(new JsonFactory());
        // Fields in the input that the target class lacks are ignored instead of failing the
        // parse.
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Dates use the JVM default zone instead of Jackson's UTC. The zone is read once at class
        // load, so later changes to the default are not picked up.
        om.setTimeZone(TimeZone.getDefault());
        OM = om;
    }

    /**
     * <p>
     * 序列化 JSON 串。
     * </p>
     *
     * @param value Object 对象
     * @return String JSON 串
     * @throws JSONException . 序列化异常
     */
    public static String stringify(Object value) {
        try {
            // A null value serializes to the text null.
            return OM.writeValueAsString(value);
        } catch (Exception e) {
            // Every failure, including mapping and I/O errors, is rethrown as JSONException. No
            // checked exception reaches the caller.
            throw new JSONException("JSON stringify error", e);
        }
    }

    /**
     * <p>
     * 序列化美化的 JSON 串。
     * </p>
     *
     * @param value Object 对象
     * @return String JSON 串
     * @throws JSONException . 序列化异常
     */
    public static String prettify(Object value) {
        try {
            // Each call gets a new writer that shares the mapper's configuration.
            return OM.writerWithDefaultPrettyPrinter().writeValueAsString(value);
        } catch (Exception e) {
            throw new JSONException("JSON stringify error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param content 源内容
     * @param type 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(String content, JavaType type) {
        try {
            // T is not checked against type; the caller must make them match or get
            // ClassCastException on use.
            return OM.readValue(content, type);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param in 输入流
     * @param type 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(InputStream in, JavaType type) {
        try {
            // With Jackson's default settings the stream is closed after reading.
            return OM.readValue(in, type);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param bytes 字节内容
     * @param type 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(byte[] bytes, JavaType type) {
        try {
            return OM.readValue(bytes, type);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param content 源内容
     * @param clazz 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(String content, Class<T> clazz) {
        try {
            return OM.readValue(content, clazz);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param in 输入流
     * @param clazz 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(InputStream in, Class<T> clazz) {
        try {
            return OM.readValue(in, clazz);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 串。
     * </p>
     *
     * @param bytes 字节内容
     * @param clazz 目标 Java 类型
     * @return Object 目标对象
     * @throws JSONException 解析异常
     */
    public static <T> T parse(byte[] bytes, Class<T> clazz) {
        try {
            return OM.readValue(bytes, clazz);
        } catch (Exception e) {
            throw new JSONException("JSON parse error.", e);
        }
    }

    /**
     * <p>
     * 解析 JSON 列表。
     * </p>
     *
     * @param content 源内容
     * @param clazz 目标 Java 类型
     * @return List 目标列表
     * @throws JSONException 解析异常
     */
    public static final <T> List<T> parseList(String content, Class<T> clazz) {
        // An explicit element type is needed; otherwise the list's elements would be parsed as
        // maps instead of clazz.
        return parse(content, OM.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    /**
     * <p>
     * 解析 JSON 列表。
     * </p>
     *
     * @param in 输入流
     * @param clazz 目标 Java 类型
     * @return List 目标列表
     * @throws JSONException 解析异常
     */
    public static final <T> List<T> parseList(InputStream in, Class<T> clazz) {
        return parse(in, OM.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    /**
     * <p>
     * 解析 JSON 映射。
     * </p>
     *
     * @param content 源内容
     * @param clazz 目标 Java 类型
     * @return Map 目标映射
     * @throws JSONException 解析异常
     */
    public static final <V> Map<String, V> parseMap(String content, Class<V> clazz) {
        // LinkedHashMap keeps the key order of the JSON object. Each value is converted to clazz.
        return parse(content, OM.getTypeFactory().constructMapType(LinkedHashMap.class, String.class, clazz));
    }

    /**
     * <p>
     * 解析 JSON 映射。
     * </p>
     *
     * @param in 输入流
     * @param clazz 目标 Java 类型
     * @return Map 目标映射
     * @throws JSONException 解析异常
     */
    public static final <V> Map<String, V> parseMap(InputStream in, Class<V> clazz) {
        return parse(in, OM.getTypeFactory().constructMapType(LinkedHashMap.class, String.class, clazz));
    }

    /**
     * <p>
     * 私有构造函数。
     * </p>
     */
    private JSON() {
    }
}
