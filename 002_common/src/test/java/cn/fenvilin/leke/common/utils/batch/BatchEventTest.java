/*
 * Checks how a batch event runs one action over its items and reports the outcome as one message:
 * a success count, a failure count, then each failure as its identify string in brackets with the
 * exception message. Events are built from a fixed list of items, and the shared action throws on
 * odd numbers, so each expected text can be traced item by item. An empty list is checked
 * separately because it gets its own message instead of counts.
 */
package cn.fenvilin.leke.common.utils.batch;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BatchEventTest {

    static class Item implements BatchItem {
        final int n;

        Item(int n) {
            this.n = n;
        }

        @Override
        public String getIdentify() {
            return "item" + n;
        }
    }

    /**
     * Builds an event whose getItems returns a fixed-size list view of the varargs array, so the
     * items stay in argument order.
     */
    static BatchEvent<Item> event(final Item... items) {
        return new BatchEvent<Item>() {
            private static final long serialVersionUID = 1L;

            @Override
            public List<Item> getItems() {
                return Arrays.asList(items);
            }
        };
    }

    private static final BatchAction<Item> REJECT_ODD = new BatchAction<Item>() {
        @Override
        public void execute(Item t) {
            // Odd n throws and even n passes: for items 0, 1 and 2 that gives two successes and
            // one failure, item1.
            if (t.n % 2 == 1) {
                throw new IllegalStateException("odd");
            }
        }
    };

    @Test
    public void countsSuccessesAndListsFailures() {
        assertEquals("共 2条记录操作成功共 1条记录操作失败。<br/>失败消息： <br/>[item1] odd <br/>",
                event(new Item(0), new Item(1), new Item(2)).execute(REJECT_ODD));
        // With only failures the success count is absent, and each failure appears as
        // '<br/>[identify] message <br/>', so two entries meet as '<br/><br/>'.
        assertEquals("共 2条记录操作失败。<br/>失败消息： <br/>[item1] odd <br/><br/>[item3] odd <br/>",
                event(new Item(1), new Item(3)).execute(REJECT_ODD));
    }

    @Test
    public void emptyBatch() {
        BatchEvent<Item> empty = new BatchEvent<Item>() {
            private static final long serialVersionUID = 1L;

            @Override
            public List<Item> getItems() {
                return Collections.emptyList();
            }
        };
        // An empty item list gives a fixed notice instead of the count message.
        assertEquals("没有可进行操作的数据", empty.execute(REJECT_ODD));
    }
}
