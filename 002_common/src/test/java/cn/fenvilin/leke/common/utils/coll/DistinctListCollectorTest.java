/*
 * Checks a collector that keeps the first element seen for each key computed by a function, in
 * insertion order. It is created with newInstance, fed through chained add and addAll calls, and
 * read with getResult.
 */
package cn.fenvilin.leke.common.utils.coll;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import cn.fenvilin.leke.common.utils.function.Function;

public class DistinctListCollectorTest {

    private static final Function<String, Character> FIRST_CHAR = new Function<String, Character>() {
        @Override
        public Character apply(String s) {
            // An empty string maps to a null key, which the second test expects to be rejected.
            return s.isEmpty() ? null : s.charAt(0);
        }
    };

    @Test
    public void keepsFirstItemPerKeyInOrder() {
        // 'avocado' and 'blueberry' repeat the keys of earlier items and are dropped, and the null
        // element never reaches FIRST_CHAR, which would fail on it.
        List<String> result = DistinctListCollector.newInstance(FIRST_CHAR)
                .addAll(Arrays.asList("apple", "banana", "avocado"))
                .add(null)
                .addAll(Arrays.asList("blueberry", "cherry"))
                .getResult();
        assertEquals(Arrays.asList("apple", "banana", "cherry"), result);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsNullKey() {
        DistinctListCollector.newInstance(FIRST_CHAR).add("");
    }
}
