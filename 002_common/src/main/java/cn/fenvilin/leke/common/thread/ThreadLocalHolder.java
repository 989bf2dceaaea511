package cn.fenvilin.leke.common.thread;

import cn.fenvilin.leke.common.utils.function.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * 线程范围的资源。Values bound here are seen only by the current thread until unBindAll.
 */
public class ThreadLocalHolder {

    private static final ThreadLocal<Map<String, Object>> RESOURCES = new ThreadLocal<Map<String, Object>>() {
        @Override
        protected Map<String, Object> initialValue() {
            return new HashMap<String, Object>();
        }
    };

    public static void bindResource(String key, Object value) {
        RESOURCES.get().put(key, value);
    }

    public static Object getResource(String key) {
        return RESOURCES.get().get(key);
    }

    /**
     * The bound value; when none is bound, loader computes it from the key and a non-null result
     * is bound before it is returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getResource(String key, Function<String, T> loader) {
        Map<String, Object> resources = RESOURCES.get();
        T value = (T) resources.get(key);
        if (value == null) {
            value = loader.apply(key);
            if (value != null) {
                resources.put(key, value);
            }
        }
        return value;
    }

    public static void unBindAll() {
        RESOURCES.remove();
    }
}
