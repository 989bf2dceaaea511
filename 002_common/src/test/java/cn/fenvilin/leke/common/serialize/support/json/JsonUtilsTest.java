/*
 * Exercises the JsonUtils conversions against a small Score bean that holds a string, a Double and
 * a list of strings. The tests round-trip a bean, a list of beans, a map with typed keys and
 * values, and the string forms. They also check that unknown properties are skipped, that null
 * input gives null output, and which message malformed JSON produces.
 */
package cn.fenvilin.leke.common.serialize.support.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.core.type.TypeReference;

public class JsonUtilsTest {

    public static class Score {
        private String name;
        private Double value;
        private List<String> tags;

        /**
         * A public no-argument constructor plus setters lets Score be created and filled when it
         * is read back from JSON.
         */
        public Score() {
        }

        public Score(String name, Double value, List<String> tags) {
            this.name = name;
            this.value = value;
            this.tags = tags;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    @Test
    public void roundTripsTypedObjectAndGenericList() {
        String json = JsonUtils.toJSON(new Score("语文", 92.5, Arrays.asList("期中", "A")));
        Score score = JsonUtils.fromJSON(json, Score.class);
        assertEquals("语文", score.getName());
        // A delta of 0 requires an exact match. 92.5 is exact in binary, so the round trip can
        // keep it unchanged.
        assertEquals(92.5, score.getValue(), 0);
        assertEquals(Arrays.asList("期中", "A"), score.getTags());

        String listJson = JsonUtils.toJSON(Arrays.asList(new Score("a", 1.0, null), new Score("b", 2.0, null)));
        List<Score> list = JsonUtils.readList(listJson, Score.class);
        // Checking the second element confirms that list order survives the round trip.
        assertEquals("b", list.get(1).getName());
        // The deprecated TypeReference form reads through JacksonSerialization.
        List<Score> viaRef = JsonUtils.fromJSON(listJson, new TypeReference<List<Score>>() {});
        assertEquals(2.0, viaRef.get(1).getValue(), 0);
        Map<String, Integer> map = JsonUtils.readMap("{\"x\":1,\"y\":2}", String.class, Integer.class);
        assertEquals(Integer.valueOf(2), map.get("y"));
        // The Gson forms read and write the same text.
        assertEquals("a", JsonUtils.jsonStringToBean(JsonUtils.objectToJSONString(list.get(0)), Score.class).getName());
    }

    @Test
    public void skipsUnknownPropertiesAndPassesNullThrough() {
        // Score has no property called other. The read still succeeds and keeps name.
        assertEquals("x", JsonUtils.fromJSON("{\"name\":\"x\",\"other\":3}", Score.class).getName());
        assertNull(JsonUtils.toJSON(null));
        assertNull(JsonUtils.fromJSON((String) null, Score.class));
    }

    @Test
    public void badJsonThrows() {
        try {
            JsonUtils.fromJSON("{name:", Score.class);
            fail();
        } catch (JsonException e) {
            assertEquals("Json deserial error.", e.getMessage());
        }
        try {
            // This case catches RuntimeException, so it passes whether the TypeReference form
            // throws JsonException or another unchecked exception with the same message.
            JsonUtils.fromJSON("[1,", new TypeReference<List<Integer>>() {});
            fail();
        } catch (RuntimeException e) {
            assertEquals("Json deserial error.", e.getMessage());
        }
    }
}
