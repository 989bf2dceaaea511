/*
 * Applies caller-supplied functions and predicates to each element of a list in iteration order
 * and collects the outcome into a new ArrayList or LinkedHashMap. A null input list gives an empty
 * result, and map results keep the order in which each key was first seen. The two-argument group
 * delegates to the three-argument form with the identity function, so each group holds the
 * elements themselves.
 */
package cn.fenvilin.leke.common.utils;

import cn.fenvilin.leke.common.utils.function.Function;
import cn.fenvilin.leke.common.utils.function.Functions;
import cn.fenvilin.leke.common.utils.function.Predicate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List 工具类。A null list is treated as empty; results keep the order of the list.
 */
public class ListUtils {

    public static <T, R> List<R> map(List<? extends T> list, Function<? super T, ? extends R> fn) {
        List<R> result = new ArrayList<R>();
        if (list != null) {
            for (T item : list) {
                // Null results from fn are kept, so the result is as long as the input list.
                result.add(fn.apply(item));
            }
        }
        return result;
    }

    public static <T> List<T> filter(List<? extends T> list, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<T>();
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * First element that matches, or null.
     */
    public static <T> T firstMatch(List<? extends T> list, Predicate<? super T> predicate) {
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        // A null here can mean either that nothing matched or that the matching element was itself
        // null.
        return null;
    }

    /**
     * Keys each element by keyFn; a later element with the same key replaces the earlier one.
     */
    public static <T, K> Map<K, T> toMap(List<? extends T> list, Function<? super T, ? extends K> keyFn) {
        Map<K, T> result = new LinkedHashMap<K, T>();
        if (list != null) {
            for (T item : list) {
                // LinkedHashMap keeps a key at its first position even when a later element
                // replaces its value. For example, [a1, b, a2] keyed by letter gives {a=a2, b=b}.
                result.put(keyFn.apply(item), item);
            }
        }
        return result;
    }

    public static <T, K> Map<K, List<T>> group(List<? extends T> list, Function<? super T, ? extends K> keyFn) {
        return group(list, keyFn, Functions.<T> identity());
    }

    /**
     * Groups valueFn of each element under keyFn of that element.
     */
    public static <T, K, V> Map<K, List<V>> group(List<? extends T> list, Function<? super T, ? extends K> keyFn,
            Function<? super T, ? extends V> valueFn) {
        Map<K, List<V>> result = new LinkedHashMap<K, List<V>>();
        if (list != null) {
            for (T item : list) {
                K key = keyFn.apply(item);
                // The first element with a given key creates that key's list, and later elements
                // with the same key add to it. A null key is allowed and groups the elements for
                // which keyFn returns null.
                List<V> values = result.get(key);
                if (values == null) {
                    values = new ArrayList<V>();
                    result.put(key, values);
                }
                values.add(valueFn.apply(item));
            }
        }
        return result;
    }
}
