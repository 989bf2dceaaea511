package cn.fenvilin.leke.core.nosql;

import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.util.List;
import java.util.Map;

/**
 * 缓存静态访问：every call goes to the CacheClient bean of the Spring context. A null value is
 * not written (Redis keeps no null), so reading it back gives null as for a missing entry.
 */
public class CacheUtils {

	private static CacheClient client() {
		return SpringContextHolder.getBean(CacheClient.class);
	}

	public static Long expire(String key, int seconds) {
		return client().expire(key, seconds);
	}

	public static Boolean exists(String key) {
		return client().exists(key);
	}

	public static Boolean set(String key, Object value) {
		return client().set(key, value);
	}

	public static Boolean set(String key, int seconds, Object value) {
		return client().set(key, seconds, value);
	}

	public static Object get(String key) {
		return client().get(key);
	}

	/**
	 * The raw bytes, e.g. the decimal text of a counter made by incrBy.
	 */
	public static byte[] getBytes(String key) {
		return client().getBytes(key);
	}

	public static Boolean delete(String key) {
		return client().delete(key);
	}

	public static Long incrBy(String key, long integer) {
		return client().incrBy(key, integer);
	}

	public static Long hset(String key, String field, Object value) {
		return client().hset(key, field, value);
	}

	public static <T> String hmset(String key, Map<String, T> maps) {
		return client().hmset(key, maps);
	}

	@SuppressWarnings("unchecked")
	public static <T> T hget(String key, String field) {
		return (T) client().hget(key, field);
	}

	public static Long hincrBy(String key, String field, long value) {
		return client().hincrBy(key, field, value);
	}

	/**
	 * A modifiable list in the order of the fields, with null for a missing field.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> hmget(String key, String... fields) {
		return (List<T>) client().hmget(key, fields);
	}

	public static Map<String, Object> hgetAll(String key) {
		return client().hgetAll(key);
	}

	public static Long hdel(String key, String field) {
		return client().hdel(key, field);
	}

}
