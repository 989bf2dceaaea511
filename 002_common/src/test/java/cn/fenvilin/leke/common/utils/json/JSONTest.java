/*
 * Checks that the JSON helper round-trips a Score and a list of Scores through both compact and
 * pretty output. It also checks that parseMap keeps key order and that malformed text raises
 * JSONException.
 */
package cn.fenvilin.leke.common.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtilsTest.Score;

public class JSONTest {

    @Test
    public void roundTripsTypedObjectAndGenericList() {
        Score score = JSON.parse(JSON.stringify(new Score("数学", 88.0, null)), Score.class);
        assertEquals("数学", score.getName());
        // parseList is given the element class, so the pretty-printed array comes back as Score
        // objects whose getters work directly.
        List<Score> list = JSON.parseList(JSON.prettify(Arrays.asList(score, new Score("b", 1.0, null))), Score.class);
        assertEquals(88.0, list.get(0).getValue(), 0);
        assertEquals("b", list.get(1).getName());
        // parseMap keeps the key order of the text.
        Map<String, Integer> map = JSON.parseMap("{\"z\":1,\"a\":2,\"m\":3}", Integer.class);
        assertEquals(Arrays.asList("z", "a", "m"), Arrays.asList(map.keySet().toArray()));
    }

    @Test(expected = JSONException.class)
    public void badJsonThrows() {
        // The text stops right after a colon, so no value can be read.
        JSON.parse("{\"name\":", Score.class);
    }
}
