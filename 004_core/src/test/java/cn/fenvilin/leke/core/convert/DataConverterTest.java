/*
 * Checks, against the converter bean from core-test.xml, that map lookups convert values on read:
 * a one-element String array becomes a Long, an Integer becomes a String, an absent key gives
 * null, and the word yes becomes Boolean.TRUE.
 */
package cn.fenvilin.leke.core.convert;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class DataConverterTest {

	@Autowired
	private DataConverter converter;

	@Test
	public void mapValuesAreConverted() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", new String[] { "42" });
		map.put("count", 7);
		assertEquals(Long.valueOf(42), converter.getAsLong(map, "id"));
		assertEquals("7", converter.getAsString(map, "count"));
		// A key that was never put yields null rather than an exception.
		assertNull(converter.getAsLong(map, "missing"));
		assertEquals(Boolean.TRUE, converter.convert("yes", Boolean.class));
	}

}
