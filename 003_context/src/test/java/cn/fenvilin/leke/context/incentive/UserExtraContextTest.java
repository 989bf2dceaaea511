/*
 * Checks the incentive extra-info context. Single lookups read through the 'user.user.extra' hash,
 * and an unknown user gets a zeroed record that is cached too. Batch lookups keep the id order,
 * and loadAll fills the hash with the source's records.
 */
package cn.fenvilin.leke.context.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.incentive.ExtraInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A user's incentive extra info through the cache.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class UserExtraContextTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("user.user.extra");
	}

	@Test
	public void knownUsersFromTheServiceUnknownOnesZeroed() {
		assertEquals(Integer.valueOf(120), UserExtraContext.getUserExtraInfoByUserId(101L).getLekeVal());
		// 999 is unknown, yet a record with a value of 0 comes back and is written to the hash.
		ExtraInfo unknown = UserExtraContext.getUserExtraInfoByUserId(999L);
		assertEquals(Integer.valueOf(0), unknown.getLekeVal());
		assertNotNull(CacheUtils.hget("user.user.extra", "999"));

		// Unlike the single lookup, the batch puts null at the slot of the unknown 998 rather than
		// a zeroed record.
		List<ExtraInfo> batch = UserExtraContext.findUserExtraInfoByUserId(201L, 998L, 101L);
		assertEquals(Integer.valueOf(2), batch.get(0).getLevelVal());
		assertNull(batch.get(1));
		assertEquals(Long.valueOf(101), batch.get(2).getUserId());
	}

	@Test
	public void loadAllCachesEveryRecord() {
		UserExtraContext.loadAll();
		// The source holds two records, so after loadAll the hash has two fields.
		assertEquals(2, CacheUtils.hgetAll("user.user.extra").size());
	}
}
