/*
 * Static JSON helpers built mostly on a single shared Jackson ObjectMapper. Every fromJSON,
 * readArray, readList and readMap call turns its target into a Jackson JavaType through
 * getTypeFactory and ends in mapper.readValue, with failures wrapped in JsonException. The
 * deprecated TypeReference overload instead goes through a JacksonSerialization reader. The
 * Gson-based methods build a new Gson per call and share no state with the mapper.
 */
package cn.fenvilin.leke.common.serialize.support.json;

import cn.fenvilin.leke.common.serialize.ObjectInput;
import cn.fenvilin.leke.common.serialize.Serialization;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class JsonUtils {

    /**
     * Used only by the deprecated fromJSON(String, TypeReference) overload.
     */
    private final static Serialization serialization = new JacksonSerialization();
    /**
     * Set once in the static block; every Jackson-based method reads it, so it must stay
     * configured before any call.
     */
    private static ObjectMapper mapper = null;
    static {
        if (mapper == null) {
            mapper = new ObjectMapper(new JsonFactory());
            // Unknown JSON properties are ignored instead of failing the whole read, so input with
            // extra fields still binds to the known ones.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Date handling uses the JVM default zone instead of Jackson's UTC default, so the
            // same instant serializes differently on hosts with different zones.
            mapper.setTimeZone(TimeZone.getDefault());
        }
    }

    /**
     * A null object returns null rather than the JSON literal "null"; any Jackson failure is
     * rethrown as JsonException.
     */
    public static String toJSON(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            throw new JsonException("Json serial error.", e);
        }
    }

    /**
     * Core String reader: every other String overload funnels here after building a JavaType, so
     * null input yields null for all of them.
     */
    public static <T> T fromJSON(String json, JavaType valueType) {
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, valueType);
        } catch (Exception e) {
            throw new JsonException("Json deserial error.", e);
        }
    }

    public final static <T> T fromJSON(String json, Class<T> clazz) {
        return fromJSON(json, getTypeFactory().constructType(clazz));
    }

    /**
     * Unlike the String overload there is no null guard; the stream is passed straight to Jackson
     * and any failure becomes JsonException.
     */
    public static <T> T fromJSON(InputStream input, JavaType valueType) {
        try {
            return mapper.readValue(input, valueType);
        } catch (Exception e) {
            throw new JsonException("Json deserial error.", e);
        }
    }

    /**
     * Binds by Class directly rather than through a constructed JavaType.
     */
    public final static <T> T fromJSON(InputStream input, Class<T> clazz) {
        try {
            return mapper.readValue(input, clazz);
        } catch (Exception e) {
            throw new JsonException("Json deserial error.", e);
        }
    }

    /**
     * Builds an array JavaType, so "[1,2]" with Integer.class yields an Integer[] of length 2.
     */
    public final static <T> T[] readArray(String json, Class<T> clazz) {
        return fromJSON(json, getTypeFactory().constructArrayType(clazz));
    }

    /**
     * Always produces an ArrayList whose elements are bound to clazz, instead of untyped maps.
     */
    public final static <T> List<T> readList(String json, Class<T> clazz) {
        return fromJSON(json, getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    public final static <T> List<T> readList(InputStream input, Class<T> clazz) {
        return fromJSON(input, getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    /**
     * Always produces a HashMap; keys and values are converted to keyClazz and valueClazz.
     */
    public final static <K, V> Map<K, V> readMap(String json, Class<K> keyClazz, Class<V> valueClazz) {
        return fromJSON(json, getTypeFactory().constructMapType(HashMap.class, keyClazz, valueClazz));
    }

    public static final TypeFactory getTypeFactory() {
        return mapper.getTypeFactory();
    }

    /**
     * @deprecated use the other {@code fromJSON} methods instead.
     */
    @Deprecated
    public static final <T> T fromJSON(String jsonString, TypeReference<T> typeRef) {
        if (null == jsonString) {
            return null;
        }
        // The string is encoded with the platform default charset before the serialization layer
        // reads it back as bytes.
        ByteArrayInputStream bais = new ByteArrayInputStream(jsonString.getBytes());
        try {
            ObjectInput in = serialization.deserialize(bais);
            return in.readObject(typeRef);
        } catch (Exception e) {
            // Wraps failures in RuntimeException, not JsonException as the other fromJSON
            // overloads do.
            throw new RuntimeException("Json deserial error.", e);
        } finally {
            try {
                if (null != bais) {
                    bais.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // -----------------------------------------------------------------
    // @Deprecated methods
    // -----------------------------------------------------------------

    @Deprecated
    public static String mapToJSONString(Map<String, Object> map) {
        // Each deprecated Gson method creates a fresh default Gson, so none of the mapper settings
        // above, such as time zone or unknown-property handling, apply.
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    @Deprecated
    public static <T> String listToJSONString(List<T> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @Deprecated
    public static String objectToJSONString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    @Deprecated
    public static Map<String, Object> jsonStringToMap(String jsonString, TypeToken<Map<String, Object>> typeToken) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, typeToken.getType());
    }

    @Deprecated
    public static <T> List<T> jsonStringToList(String jsonString, TypeToken<List<T>> typeToken) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, typeToken.getType());
    }

    @Deprecated
    public static <T> T jsonStringToBean(String jsonString, Class<T> beanClass) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, beanClass);
    }

    @Deprecated
    public static <T> T jsonStringToBean(String jsonString, Class<T> beanClass, String pattern) {
        // The pattern is applied by Gson when it parses Date fields of beanClass.
        Gson gson = new GsonBuilder().setDateFormat(pattern).create();
        return gson.fromJson(jsonString, beanClass);
    }

    @Deprecated
    public static JsonObject jsonStringToJSONObject(String jsonString) {
        // Parses into Gson's JsonObject tree by way of the Class-based Gson overload.
        return jsonStringToBean(jsonString, JsonObject.class);
    }

}
