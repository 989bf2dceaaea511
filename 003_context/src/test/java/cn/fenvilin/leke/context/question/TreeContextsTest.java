/*
 * Checks subtree and path queries on the knowledge, material, outline and workbook trees, and the
 * cached node lists behind them. A subtree query returns the node's own id plus those of its
 * descendants, and an unknown id returns an empty set. The path query lists ancestors from the top
 * down to the node. deleteCache removes both a tree's cached node list and its built form.
 */
package cn.fenvilin.leke.context.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.question.Knowledge;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Knowledge, material, outline and workbook trees: node lists cached per tree, subtree id sets
 * from their lft/rgt bounds.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class TreeContextsTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("knowledgetree", "knowledgetree_build", "materialtree", "materialtree_build", "outlinetree", "workbooknodes");
	}

	@Test
	public void subtreeIdsOfEachTree() {
		// 102's subtree is itself and 103, while 101 adds 102's subtree and 104.
		assertEquals(Set.of(102L, 103L), KnowledgeTreeContext.findSubTreeNodeIds(102L));
		assertEquals(Set.of(101L, 102L, 103L, 104L), KnowledgeTreeContext.findSubTreeNodeIds(101L));
		assertEquals(Set.of(11L, 12L, 13L), MaterialTreeContext.findSubTreeNodeIds(11L));
		// A leaf returns a set holding only its own id.
		assertEquals(Set.of(32L), MaterialTreeContext.findSubTreeNodeIds(32L));
		assertEquals(Set.of(11L, 12L, 13L), OutlineTreeContext.findSubTreeNodeIds(11L));
		assertEquals(Set.of(11L, 12L, 13L), WorkbookTreeContext.findSubTreeNodeIds(11L));
		// An unknown node id yields an empty set, not an error.
		assertEquals(Set.of(), WorkbookTreeContext.findSubTreeNodeIds(99L));

		// Knowledge trees are stored under a field made of two ids joined by '_', while material
		// and workbook trees use a single id.
		assertNotNull(CacheUtils.hget("knowledgetree", "2_2"));
		assertNotNull(CacheUtils.hget("materialtree", "1"));
		assertNotNull(CacheUtils.hget("workbooknodes", "1"));
		List<Long> path = KnowledgeTreeContext.getPath(103L).stream().map(Knowledge::getKnowledgeId).collect(Collectors.toList());
		// The path runs from the top ancestor down and ends with the node itself.
		assertEquals(List.of(101L, 102L, 103L), path);
	}

	@Test
	public void deleteCacheDropsTheTreeAndItsBuild() {
		assertEquals(5, KnowledgeTreeContext.findKnowledgeTreeNodes(2L, 2L).size());
		// A built entry is planted by hand so deleteCache can be seen removing it along with the
		// node list.
		CacheUtils.hset("knowledgetree_build", "2_2", "built");
		KnowledgeTreeContext.deleteCache(2L, 2L);
		assertFalse(CacheUtils.hgetAll("knowledgetree").containsKey("2_2"));
		assertTrue(CacheUtils.hgetAll("knowledgetree_build").isEmpty());
	}
}
