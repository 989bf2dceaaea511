/*
 * Collects items into a list and drops any item whose key, computed by the supplied function, was
 * already seen. The first item for each key wins and insertion order is kept. add grows keys and
 * result together, and addAll calls add for each element.
 */
package cn.fenvilin.leke.common.utils.coll;

import cn.fenvilin.leke.common.utils.Asserts;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.function.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 去重和合并arraylist。收集过程中完成合并去重。
 */
public class DistinctListCollector<T, K> {

    private Set<K> keys;
    private List<T> result;
    private Function<T, K> keyFunc;
    
    public static <T, K> DistinctListCollector<T, K> newInstance(Function<T, K> keyFunc) {
        return new DistinctListCollector<T, K>(keyFunc);
    }

    public DistinctListCollector(Function<T, K> keyFunc) {
        Asserts.notNull(keyFunc, "DistinctListCollector keyFunc should not be null.");
        this.keyFunc = keyFunc;
        keys = new HashSet<K>();
        result = new ArrayList<T>();
    }

    /**
     * Null items are skipped silently, but a null key from keyFunc fails the Asserts check.
     * Example: keyed by id, adding A(1), B(2), C(1) keeps A and B.
     */
    public DistinctListCollector<T, K> add(T data) {
        if (data == null) {
            return this;
        }
        K key = keyFunc.apply(data);
        Asserts.notNull(key, "DistinctListCollector incoming data has a null key.");

        if (!keys.contains(key)) {
            result.add(data);
            keys.add(key);
        }
        return this;
    }

    public DistinctListCollector<T, K> addAll(List<T> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            return this;
        }
        for (T data : datas) {
            add(data);
        }
        return this;
    }
    
    /**
     * Returns the live list, so later add calls change it.
     */
    public List<T> getResult() {
        return result;
    }
}
