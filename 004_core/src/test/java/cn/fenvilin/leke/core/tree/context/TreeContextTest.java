/*
 * Runs SampleTreeContext end to end for group 7, with the cached tree hash removed before and
 * after each test. The first test checks that the first call builds and caches the tree and that
 * later calls with other visitors reuse it without querying again. It also checks what each
 * visitor returns. The second test checks filtering and an unknown start node.
 */
package cn.fenvilin.leke.core.tree.context;

import static org.junit.Assert.*;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.core.tree.Tree;
import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.Visitor;
import cn.fenvilin.leke.core.tree.visitor.ChildTreeVisitor;
import cn.fenvilin.leke.core.tree.visitor.FullTreeVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class TreeContextTest {

	@Autowired
	private SampleTreeContext treeContext;

	@Before
	@After
	public void clean() {
		CacheUtils.delete("test_tree_build");
	}

	private TreeDto dto(Visitor visitor) {
		TreeDto dto = new TreeDto();
		// The group arrives as the string 7 in the parameter map, and the cache field read back
		// below is also 7.
		dto.setParamMap(Collections.<String, Object>singletonMap("group", "7"));
		dto.setVisitor(visitor);
		return dto;
	}

	private static List<Long> ids(Object retval) {
		List<Long> ids = new ArrayList<Long>();
		for (Object item : (Collection<?>) retval) {
			ids.add(((SampleTreeContext.Item) item).getId());
		}
		return ids;
	}

	@Test
	public void buildsCachesAndVisitsTheTree() {
		int queries = treeContext.queries.get();
		// ChildTreeVisitor on node 1 gives only its direct children, 2 and 3, not the grandchild
		// 4.
		assertEquals(Arrays.asList(2L, 3L), ids(treeContext.execute(dto(new ChildTreeVisitor("1")))));
		assertTrue(CacheUtils.hget("test_tree_build", "7") instanceof Tree);

		// Starting from 0, the root's parent, the full visit lists nodes depth first: 1, then 2
		// with its child 4, then 3.
		assertEquals(Arrays.asList(1L, 2L, 4L, 3L), ids(treeContext.execute(dto(new FullTreeVisitor("0")))));
		assertEquals(Arrays.asList(1L), ids(treeContext.execute(dto(new ChildTreeVisitor("0")))));
		// With no visitor, all four items come back.
		assertEquals(4, ((Collection<?>) treeContext.execute(dto(null))).size());
		// Only the first execute queried; every later one read the cached tree.
		assertEquals(queries + 1, treeContext.queries.get());
	}

	@Test
	public void refusedNodesAreLeftOutWithTheirSubtree() {
		FullTreeVisitor visitor = new FullTreeVisitor("1");
		visitor.setFilter(node -> !"2".equals(node.getId()));
		// The filter refuses node 2, which also drops 4 beneath it, leaving only 3 under node 1.
		assertEquals(Arrays.asList(3L), ids(treeContext.execute(dto(visitor))));
		// An id that isn't in the tree yields an empty result rather than an error.
		assertTrue(ids(treeContext.execute(dto(new ChildTreeVisitor("9")))).isEmpty());
	}

}
