/*
 * Runs CacheUtils against the Redis server configured in core-test.xml and uses the JedisClient
 * bean to inspect raw keys. Both keys are deleted before each test, so results don't depend on
 * earlier runs. The tests check that plain values and hash fields round-trip with their Java types
 * and that null values are skipped instead of written. They also check that counters are stored as
 * plain decimal text rather than serialized objects, including in a hash that mixes both.
 */
package cn.fenvilin.leke.core.nosql;

import static org.junit.Assert.*;

import cn.fenvilin.leke.core.nosql.support.redis.jedis.JedisClient;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class CacheUtilsTest {

	private static final String KEY = "leke.test.cache";
	private static final String HASH = "leke.test.cache.hash";

	@Autowired
	private JedisClient jedisClient;

	@Before
	public void clean() {
		CacheUtils.delete(KEY);
		CacheUtils.delete(HASH);
	}

	@Test
	public void valuesAndHashesKeepTheirJavaTypes() {
		Date now = new Date();
		assertTrue(CacheUtils.set(KEY, 60, now));
		assertEquals(now, CacheUtils.get(KEY));
		// set with 60 is expected to attach an expiry; Redis ttl stays positive only while one
		// exists.
		assertTrue(jedisClient.ttl(KEY) > 0);
		assertTrue(CacheUtils.exists(KEY));
		assertTrue(CacheUtils.delete(KEY));
		assertFalse(CacheUtils.exists(KEY));
		assertNull(CacheUtils.get(KEY));

		CacheUtils.hset(HASH, "a", 1L);
		Map<String, Object> more = new LinkedHashMap<String, Object>();
		more.put("b", "two");
		more.put("c", Arrays.asList(3, 4));
		CacheUtils.hmset(HASH, more);
		// hget is generic, so the Long type comes from the assignment target.
		Long a = CacheUtils.hget(HASH, "a");
		assertEquals(Long.valueOf(1), a);
		assertEquals(3, CacheUtils.hgetAll(HASH).size());
		// hmget keeps the order of the asked fields and gives null for a missing one.
		List<Object> values = CacheUtils.hmget(HASH, "c", "missing", "b");
		assertEquals(Arrays.asList(Arrays.asList(3, 4), null, "two"), values);
		// The test expects the returned list to support set.
		values.set(1, "settable");
		assertEquals(Long.valueOf(1), CacheUtils.hdel(HASH, "a"));
		assertNull(CacheUtils.hget(HASH, "a"));
	}

	@Test
	public void nullValuesAreNotWritten() {
		assertFalse(CacheUtils.set(KEY, null));
		assertEquals(Long.valueOf(0), CacheUtils.hset(HASH, "a", null));
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("a", null);
		// An hmset whose values are all null writes nothing and returns null.
		assertNull(CacheUtils.hmset(HASH, map));
		assertFalse(CacheUtils.exists(KEY));
		assertFalse(CacheUtils.exists(HASH));
	}

	@Test
	public void countersAreRawNumbers() {
		assertEquals(Long.valueOf(1), CacheUtils.incrBy(KEY, 1L));
		assertEquals(Long.valueOf(5), CacheUtils.incrBy(KEY, 4L));
		// incrBy keeps the count as plain digits, so the raw bytes read back as 5.
		assertEquals("5", new String(CacheUtils.getBytes(KEY)));

		// CourseContext: a serialized field beside counter fields written as plain bytes
		jedisClient.hset(HASH, "info", "course");
		// Written as raw bytes, not through the serializer, so the increment can treat the field
		// as a number: 7 + 3 = 10.
		jedisClient.hsetBytes(HASH, "pv", "7".getBytes());
		assertEquals(Long.valueOf(10), CacheUtils.hincrBy(HASH, "pv", 3));
		Map<byte[], byte[]> raw = jedisClient.hgetAllBytes(HASH);
		// Exactly two fields: the serialized info field and the pv counter.
		assertEquals(2, raw.size());
		for (Map.Entry<byte[], byte[]> entry : raw.entrySet()) {
			if ("info".equals(new String(entry.getKey()))) {
				assertEquals("course", jedisClient.getSerializer().deserialize(entry.getValue()));
			} else {
				assertEquals("10", new String(entry.getValue()));
			}
		}
	}

}
