/*
 * Checks the read-through helper over a Redis hash: get looks in the hash, calls the loader on a
 * miss and stores only results that are not null, and batchGet returns results in the order of the
 * ids given. A counter inside the loader records how often the source is really hit. The hash is
 * cleared before and after each test, so counts start from an empty cache.
 */
package cn.fenvilin.leke.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.core.nosql.CacheUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The read-through rules the contexts rest on.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class CtxCacheHelperTest {

	private static final String HASH = "ctx.test";

	private final AtomicInteger loads = new AtomicInteger();

	private final Function<Long, String> loader = id -> {
		loads.incrementAndGet();
		// Positive ids load as 'v' plus the id, and zero or negative ids find nothing.
		return id > 0 ? "v" + id : null;
	};

	@Before
	@After
	public void clearCache() {
		TestCache.clear(HASH);
	}

	@Test
	public void onlyFoundValuesAreCached() {
		assertNull(CtxCacheHelper.get(HASH, null, loader));
		assertEquals("v1", CtxCacheHelper.get(HASH, 1L, loader));
		assertEquals("v1", CtxCacheHelper.get(HASH, 1L, loader));
		assertNull(CtxCacheHelper.get(HASH, -1L, loader));
		assertNull(CtxCacheHelper.get(HASH, -1L, loader));
		// Three loads: the first lookup of 1 and both lookups of -1. The repeated 1 comes from the
		// hash, the null id never reaches the loader (unboxing it would throw), and the null
		// result for -1 is not stored, so -1 is loaded again.
		assertEquals(3, loads.get());
	}

	@Test
	public void batchGetKeepsTheOrderAndLoadsOnlyMisses() {
		CacheUtils.hset(HASH, "2", "cached");
		// Id 2 is already in the hash, so only 1 and -3 are loaded (two loads). -3 gives null in
		// its slot, and 1 is written back to the hash.
		assertEquals(Arrays.asList("v1", "cached", null), CtxCacheHelper.batchGet(HASH, loader, 1L, 2L, -3L));
		assertEquals(2, loads.get());
		assertEquals("v1", CacheUtils.hget(HASH, "1"));
	}
}
