/*
 * Checks that identity and castObject hand back the very object passed in, and that prop builds a
 * function reading a named property, here a Score's value.
 */
package cn.fenvilin.leke.common.utils.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtilsTest.Score;

public class FunctionsTest {

    @Test
    public void identityCastAndProperty() {
        Score score = new Score("英语", 75.5, null);
        assertSame(score, Functions.<Score> identity().apply(score));
        assertSame(score, Functions.<Score> castObject().apply(score));
        Function<Score, Double> value = Functions.prop("value");
        assertEquals(75.5, value.apply(score), 0);
    }
}
