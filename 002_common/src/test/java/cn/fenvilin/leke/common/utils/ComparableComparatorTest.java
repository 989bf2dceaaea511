/*
 * Tests the comparators that ComparableComparator builds from a field name and a class, sorting
 * Row objects whose fields are package-private. The assertions cover ascending and descending
 * order on an Integer field, where a null rank comes first in both directions, and descending
 * order on a String field. They also check that creating a second comparator leaves an earlier
 * one's field and direction unchanged, and that an unknown field name throws NullPointerException
 * when the comparator is created.
 */
package cn.fenvilin.leke.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class ComparableComparatorTest {

    static class Row {
        Integer rank;
        String name;

        Row(Integer rank, String name) {
            this.rank = rank;
            this.name = name;
        }
    }

    private static List<Integer> ranks(List<Row> rows) {
        List<Integer> result = new ArrayList<Integer>();
        for (Row row : rows) {
            result.add(row.rank);
        }
        return result;
    }

    @Test
    public void sortsByFieldNumericallyWithNullsFirst() {
        List<Row> rows = new ArrayList<Row>(Arrays.asList(new Row(10, "b"), new Row(null, "c"), new Row(3, "a")));
        Collections.sort(rows, ComparableComparator.<Row> orderByAsc("rank", Row.class));
        assertEquals(Arrays.asList(null, 3, 10), ranks(rows));
        Collections.sort(rows, ComparableComparator.<Row> orderByDesc("rank", Row.class));
        // Descending order reverses 3 and 10, but the null rank stays at the head, giving [null,
        // 10, 3].
        assertEquals(Arrays.asList(null, 10, 3), ranks(rows));
        Collections.sort(rows, ComparableComparator.<Row> orderByDesc("name", Row.class));
        assertEquals("c", rows.get(0).name);
    }

    @Test
    public void eachComparatorKeepsItsOwnFieldAndOrder() {
        Comparator<? super Row> byRankAsc = ComparableComparator.<Row> orderByAsc("rank", Row.class);
        // The result is discarded on purpose; creating this comparator must not change byRankAsc.
        ComparableComparator.<Row> orderByDesc("name", Row.class);
        List<Row> rows = new ArrayList<Row>(Arrays.asList(new Row(10, "b"), new Row(3, "a")));
        Collections.sort(rows, byRankAsc);
        assertEquals(Arrays.asList(3, 10), ranks(rows));
    }

    @Test(expected = NullPointerException.class)
    public void unknownFieldThrows() {
        ComparableComparator.<Row> orderByAsc("missing", Row.class);
    }
}
