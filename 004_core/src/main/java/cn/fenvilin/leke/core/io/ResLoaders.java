/*
 * Loads resources through Spring's DefaultResourceLoader and turns their content into a string,
 * lines, JSON objects or Properties. A classpath: prefix or a URL is resolved as such, and a plain
 * path is looked up on the class path. Every loader funnels into load, which checks the resource,
 * opens its stream in try-with-resources and hands it to an InputReader, so readers never close
 * the stream themselves. A missing or unreadable resource raises IllegalArgumentException, and any
 * failure while reading is wrapped in a RuntimeException that names the location.
 */
package cn.fenvilin.leke.core.io;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;

public class ResLoaders {

    static final ResourceLoader LOADER = new DefaultResourceLoader();

    public static <T> T load(final String location, InputReader<T> reader) {
        Resource res = LOADER.getResource(location);
        if (res == null || !res.exists() || !res.isReadable()) {
            throw new IllegalArgumentException("can not find or read resource for location " + location);
        }

        try (InputStream input = res.getInputStream()) {
            // The stream is closed before the catch runs, and checked exceptions from the reader,
            // IOException among them, are wrapped below.
            return reader.read(input);
        } catch (Exception e) {
            throw new RuntimeException("read content from " + location + " error", e);
        }
    }

    public static String loadString(String location) {
        // UTF-8 is the default here and in the one-argument loadLines.
        return loadString(location, StandardCharsets.UTF_8);
    }

    public static String loadString(String location, final Charset charset) {
        return load(location, input -> IOUtils.toString(input, charset));
    }

    public static List<String> loadLines(String location) {
        return load(location, input -> IOUtils.readLines(input, StandardCharsets.UTF_8));
    }

    public static List<String> loadLines(String location, final Charset charset) {
        return load(location, input -> IOUtils.readLines(input, charset));
    }

    public static <T> T loadJSON(String location, Class<T> clazz) {
        return load(location, input -> JsonUtils.fromJSON(input, clazz));
    }

    public static <T> List<T> loadJSONList(String location, Class<T> clazz) {
        return load(location, input -> JsonUtils.readList(input, clazz));
    }

    public static Properties loadProperties(String location) {
        return load(location, input -> {
            Properties result = new Properties();
            result.load(input);
            return result;
        });
    }

    /**
     * Unlike java.util.function.Function, read may throw checked exceptions, which load then
     * wraps.
     */
    @FunctionalInterface
    public static interface InputReader<V> {

        V read(InputStream input) throws Exception;
    }
}
