package cn.fenvilin.leke.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * HashMap辅助类
 */
public class HashMapUtils {

    /**
     * 创建HashMap对象
     * 
     * @param initialCapacity key 容量
     * @return HashMap
     */
    public static <K, E> Map<K, E> newInstance(int initialCapacity) {
        // The capacity goes straight to HashMap, which throws IllegalArgumentException if it is
        // negative.
        return new HashMap<K, E>(initialCapacity);
    }

    /**
     * 创建HashMap对象
     * 
     * @return HashMap
     */
    public static <K, E> Map<K, E> newInstance() {
        return new HashMap<K, E>();
    }
}
