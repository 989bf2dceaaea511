/*
 * Checks ResLoaders' loading forms against classpath test resources: properties, lines, whole
 * text, and JSON read as a list or a single object. It also checks that a missing location is
 * refused with IllegalArgumentException and that a parse failure names the location in its
 * message.
 */
package cn.fenvilin.leke.core.io;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResLoadersTest {

	@Test
	public void loadsEachForm() {
		assertEquals("127.0.0.1", ResLoaders.loadProperties("classpath:core-test.properties").getProperty("redis.host"));
		assertTrue(ResLoaders.loadLines("classpath:core-test.properties").contains("redis.port=6379"));
		assertTrue(ResLoaders.loadString("classpath:res-loaders.json").startsWith("[{\"id\":1"));
		List<Map> list = ResLoaders.loadJSONList("classpath:res-loaders.json", Map.class);
		assertEquals("b", list.get(1).get("name"));
		assertEquals(2, ResLoaders.loadJSON("classpath:res-loaders.json", List.class).size());
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingResourceIsRefused() {
		ResLoaders.loadString("classpath:no-such-file.txt");
	}

	@Test
	public void readerFailureNamesTheLocation() {
		try {
			// A properties file is not JSON, so the JSON read fails, and the error must carry the
			// location.
			ResLoaders.loadJSON("classpath:core-test.properties", Map.class);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("classpath:core-test.properties"));
		}
	}

}
