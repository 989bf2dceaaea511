/*
 * Checks question lookups by id, single and batch, through the 'question' hash. It then checks
 * counter increments applied to the cached copy and how they are lost when the entry is evicted. A
 * second test shows that a null counter is counted up from nothing to 1.
 */
package cn.fenvilin.leke.context.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Questions by id, single and batch, with the cached copy's counters and eviction.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class QuestionContextTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("question");
	}

	@Test
	public void byIdBatchCountersAndEvict() {
		assertEquals("SingleChoice", QuestionContext.getQuestionDTO(1L).getTemplate());
		// Results follow the order of the ids, with null for 99. Only the two questions found, 3
		// and 1, are stored, so the hash holds 2 fields.
		List<QuestionDTO> batch = QuestionContext.findQuestions(3L, 99L, 1L);
		assertEquals(Long.valueOf(3), batch.get(0).getQuestionId());
		assertNull(batch.get(1));
		assertEquals(Long.valueOf(1), batch.get(2).getQuestionId());
		assertEquals(2, CacheUtils.hgetAll("question").size());

		QuestionContext.incCountInCache(1L, "usedCount");
		QuestionContext.incCountInCache(1L, "usedCount");
		// Two increments raise usedCount from 3 to 5. deleteCache then drops them, and the
		// source's 3 returns.
		assertEquals(Integer.valueOf(5), QuestionContext.getQuestionDTO(1L).getUsedCount());

		QuestionContext.deleteCache(1L);
		assertEquals(Integer.valueOf(3), QuestionContext.getQuestionDTO(1L).getUsedCount());
	}

	@Test
	public void aMissingCountStartsAtOne() {
		QuestionDTO question = QuestionContext.getQuestionDTO(2L);
		question.setFavCount(null);
		// The null favCount is written back to the cache first, so the increment starts from a
		// missing value and gives 1.
		QuestionContext.updateQuestionToCache(question);
		QuestionContext.incCountInCache(2L, "favCount");
		assertEquals(Integer.valueOf(1), QuestionContext.getQuestionDTO(2L).getFavCount());
	}
}
