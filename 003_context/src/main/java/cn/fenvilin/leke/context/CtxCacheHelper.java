/*
 * Provides read-through caching over named cache hashes. Each method looks a value up under a hash
 * prefix and a string field, and on a miss calls a caller-supplied loader and writes the result
 * back. The get and combGet methods load one value at a time. The findAll and findAllAsMap methods
 * load a whole set at once, and batchCache stores every element under its own key. On a miss,
 * getOne, findSome and getOneInMap read from that full set. The class has no instances, and all
 * state lives in CacheUtils.
 */
package cn.fenvilin.leke.context;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.common.TreeNodeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class CtxCacheHelper {

    private CtxCacheHelper() {
    }

    /**
     * A null key returns null without touching the cache. The field is key.toString(), so keys of
     * different types with equal text share one entry. A null loader result is not stored, so a
     * missing value is loaded again on every call.
     */
    public static <T, K> T get(String prefix, K key, Function<K, T> func) {
        if (key == null) {
            return null;
        }

        String field = key.toString();
        T result = (T) CacheUtils.hget(prefix, field);
        if (result != null) {
            return result;
        }

        result = func.apply(key);
        if (result != null) {
            CacheUtils.hset(prefix, field, result);
        }
        return result;
    }

    /**
     * The field joins both keys with an underscore, e.g. keys 5 and 8 give "5_8". If either key is
     * null the method returns null, and null loader results are not cached.
     */
    public static <T, K, U> T combGet(String prefix, K key1, U key2, BiFunction<K, U, T> func) {
        if (key1 == null || key2 == null) {
            return null;
        }

        String field = key1.toString() + "_" + key2.toString();
        T result = (T) CacheUtils.hget(prefix, field);
        if (result != null) {
            return result;
        }

        result = func.apply(key1, key2);
        if (result != null) {
            CacheUtils.hset(prefix, field, result);
        }
        return result;
    }

    public static <T> List<T> findAll(
        String prefix, Supplier<List<T>> prod,
        Function<T, String> keyFunc
    ) {
        return findAll(prefix, prod, keyFunc, null);
    }

    /**
     * An empty hash triggers a full load and a batch store, and the loaded list comes back in the
     * producer's order. When comp is given, it sorts only lists rebuilt from the cache, whose
     * order otherwise follows the cached map.
     */
    public static <T> List<T> findAll(
        String prefix,
        Supplier<List<T>> prod,
        Function<T, String> keyFunc,
        Comparator<? super T> comp
    ) {

        List<T> result;
        Map<String, Object> map = CacheUtils.hgetAll(prefix);
        if (CollectionUtils.isEmpty(map)) {
            result = prod.get();
            batchCache(prefix, result, keyFunc);
        } else {
            result = new ArrayList<>();
            for (Object obj : map.values()) {
                T t = (T) obj;
                result.add(t);
            }
            if (comp != null) {
                Collections.sort(result, comp);
            }
        }

        return result;
    }

    /**
     * A cache hit on the key's field returns at once. On a miss, findAll returns the cached set
     * whenever the hash is non-empty. So a key that is absent from a populated hash yields null
     * without calling prod, and only an empty hash triggers a reload.
     */
    public static <T, K> T getOne(
        String prefix, K key,
        Supplier<List<T>> prod,
        Function<T, String> keyFunc
    ) {
        if (key == null) {
            return null;
        }

        String field = key.toString();
        T result = (T) CacheUtils.hget(prefix, field);
        if (result != null) {
            return result;
        }

        List<T> datas = findAll(prefix, prod, keyFunc);
        return ListUtils.firstMatch(datas, data -> {
            String dataKey = keyFunc.apply(data);
            return field.equals(dataKey);
        });
    }

    /**
     * Returns one element per key, in key order, with null where a key is not found. For example,
     * keys [2, 9] against cached {"2": a} give [a, null], and duplicate keys repeat the element.
     */
    public static <T, K> List<T> findSome(
        String prefix, List<K> keys,
        Supplier<List<T>> prod,
        Function<T, String> keyFunc
    ) {

        if (CollectionUtils.isEmpty(keys)) {
            return Collections.emptyList();
        }

        Map<String, Object> map = CacheUtils.hgetAll(prefix);
        if (CollectionUtils.isEmpty(map)) {
            List<T> all = prod.get();
            batchCache(prefix, all, keyFunc);
            // The map is built from the loaded list rather than by re-reading the cache, and it
            // needs unique keys just as batchCache does.
            map = all.stream().collect(Collectors.toMap(keyFunc, Function.identity()));
        }

        List<T> result = new ArrayList<>();
        for (K k : keys) {
            String key = k.toString();
            T t = (T) map.get(key);
            result.add(t);
        }

        return result;
    }

    /**
     * Follows the same load-or-read pattern as findAll, but for producers that already key their
     * data. An empty producer map is not stored, so it is reloaded on the next call.
     */
    public static <T> Map<String, T> findAllAsMap(
        String prefix, Supplier<Map<String, T>> prod
    ) {

        Map<String, T> result;
        Map<String, Object> map = CacheUtils.hgetAll(prefix);
        if (CollectionUtils.isEmpty(map)) {
            result = prod.get();
            if (!CollectionUtils.isEmpty(result)) {
                CacheUtils.hmset(prefix, result);
            }
        } else {
            result = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                T type = (T) entry.getValue();
                result.put(entry.getKey(), type);
            }
        }

        return result;
    }

    public static <T, K> T getOneInMap(
        String prefix, K key,
        Supplier<Map<String, T>> prod
    ) {

        if (key == null) {
            return null;
        }

        String field = key.toString();
        T result = (T) CacheUtils.hget(prefix, field);
        if (result != null) {
            return result;
        }

        Map<String, T> datas = findAllAsMap(prefix, prod);
        // Falls back to the full map, so a key that is absent from a non-empty cached hash gives
        // null.
        return CollectionUtils.isEmpty(datas) ?
            null : datas.get(field);
    }

    public static <T> void batchCache(String prefix, List<T> sources, Function<T, String> keyFunc) {
        if (CollectionUtils.isNotEmpty(sources)) {
            // Collectors.toMap throws IllegalStateException when two elements map to the same key,
            // so keyFunc must give a distinct key for every source.
            Map<String, T> map = sources.stream().collect(Collectors.toMap(keyFunc, Function.identity()));
            CacheUtils.hmset(prefix, map);
        }
    }

    /**
     * Fetches all keys in one hmget call, and entry j of the result is read as the value for
     * keys.get(j). Each null entry is filled through get, which loads and caches it. For example,
     * keys [3, 7] with cached [a, null] call func only for 7.
     */
    public static <T, K> List<T> batchGet(String prefix, Function<K, T> func, List<K> keys) {

        if (CollectionUtils.isEmpty(keys)) {
            return Collections.emptyList();
        }

        int size = keys.size();
        String[] keyArr = new String[size];
        for (int i = 0; i < size; i++) {
            // String concatenation turns a null key into "null". That position later stays null,
            // because get returns null for a null key.
            keyArr[i] = keys.get(i) + "";
        }

        List<T> result = CacheUtils.hmget(prefix, keyArr);
        for (int j = 0; j < size; j++) {
            T element = result.get(j);
            if (element == null) {
                element = get(prefix, keys.get(j), func);
                result.set(j, element);
            }
        }
        return result;
    }

    public static <T, K> List<T> batchGet(String prefix, Function<K, T> func, K... keys) {
        return batchGet(prefix, func, Arrays.asList(keys));
    }

    public static <T, K> Function<T, String> idKeyFn(Function<T, K> idFn) {
        // String.valueOf turns a null id into "null".
        return idFn.andThen(String::valueOf);
    }

    /**
     * 从指定列表中过滤出以某个节点为根节点的子树的节点id列表（包含根节点）。
     *
     * @see TreeNodeModel
     *
     * @param nodes 所有节点的列表
     * @param nodeId 指定的根节点id
     * @param idFn 取id值的函数
     * @param <T> 节点的模型类型，必须是 TreeNodeModel 的子类型
     * @return 指定根节点及其子节点的id列表
     */
    public static <T extends TreeNodeModel> Set<Long> filterSubTreeNodeIds(
        List<T> nodes,
        Long nodeId,
        Function<T, Long> idFn
    ) {

        if (nodeId == null || CollectionUtils.isEmpty(nodes)) {
            return Collections.emptySet();
        }

        T root = ListUtils.firstMatch(nodes,
            n -> nodeId.equals(idFn.apply(n)));

        if (root == null) {
            return Collections.emptySet();
        }

        // Uses nested-set bounds: a node is in the subtree when its lft and rgt fall inside the
        // root's. The comparison is inclusive, so the root itself is kept. For example, root (2,
        // 9) keeps (3, 4) and (2, 9) but not (10, 11).
        int lft = root.getLft();
        int rgt = root.getRgt();
        return nodes.stream()
            .filter(n -> lft <= n.getLft() && n.getRgt() <= rgt)
            .map(idFn)
            .collect(Collectors.toSet());
    }
}
