/*
 * Checks that papers are read by id through the 'paper' hash and that an unknown id gives null. It
 * also checks that a counter incremented in the cached copy shows in later reads until deleteCache
 * forces a reload from the source.
 */
package cn.fenvilin.leke.context.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.model.paper.PaperDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Papers by id through the cache, with the cached copy's counters and eviction.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class PaperContextTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("paper");
	}

	@Test
	public void byIdCountersAndEvict() {
		PaperDTO sheet = PaperContext.getPaperDTO(2L);
		assertEquals(Integer.valueOf(2), sheet.getPaperType());
		assertEquals("pdf", sheet.getAttachment().getSourceExt());
		assertNull(PaperContext.getPaperDTO(99L));

		// downCount goes from 1 to 2 in the cached copy only, and after eviction the source's 1 is
		// read again.
		PaperContext.incCountInCache(2L, "downCount");
		assertEquals(Integer.valueOf(2), PaperContext.getPaperDTO(2L).getDownCount());
		PaperContext.deleteCache(2L);
		assertEquals(Integer.valueOf(1), PaperContext.getPaperDTO(2L).getDownCount());
	}
}
