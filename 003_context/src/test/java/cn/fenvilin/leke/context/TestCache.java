package cn.fenvilin.leke.context;

import cn.fenvilin.leke.core.nosql.CacheUtils;

/**
 * Removes the Redis keys a test uses (and only those).
 */
public final class TestCache {

	private TestCache() {
	}

	public static void clear(String... keys) {
		for (String key : keys) {
			CacheUtils.delete(key);
		}
	}
}
