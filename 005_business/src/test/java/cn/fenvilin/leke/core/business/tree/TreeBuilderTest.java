/*
 * Builds a tree from four shuffled Knowledge nodes with TreeBuilder.build, keyed by "knowledgeId",
 * then renumbers it with ReIndexVisitor. The first test checks the root, the child order and the
 * nested-set lft/rgt values. The second checks that two inputs are refused with
 * LekeRuntimeException: a lone node whose parent 1 is absent, and two nodes both under parent 0.
 */
package cn.fenvilin.leke.core.business.tree;

import static org.junit.Assert.assertEquals;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.question.Knowledge;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A flat node list built into a tree, children in ord then lft order, then renumbered as a nested set.
 */
public class TreeBuilderTest {

	@Test
	public void buildsSortsAndReIndexes() {
		Knowledge root = node(1L, 0L, 1, 1);
		Knowledge second = node(2L, 1L, 2, 2);
		// Its lft of 9 exceeds second's 2, yet it comes first because its ord is 1, so ord decides
		// before lft.
		Knowledge first = node(3L, 1L, 1, 9);
		Knowledge leaf = node(4L, 3L, 1, 5);

		Knowledge tree = TreeBuilder.build(Arrays.asList(second, leaf, root, first), "knowledgeId");
		tree.accept(new ReIndexVisitor<Knowledge>());

		assertEquals(root, tree);
		assertEquals(Arrays.asList(first, second), tree.getChildren());
		assertEquals(Arrays.asList(leaf), first.getChildren());
		// Numbering runs depth first from 1: root 1, first 2, leaf 3 and 4, first closes at 5,
		// second 6 and 7, root closes at 8.
		assertEquals(Arrays.asList(1, 8), Arrays.asList(root.getLft(), root.getRgt()));
		assertEquals(Arrays.asList(2, 5), Arrays.asList(first.getLft(), first.getRgt()));
		assertEquals(Arrays.asList(3, 4), Arrays.asList(leaf.getLft(), leaf.getRgt()));
		assertEquals(Arrays.asList(6, 7), Arrays.asList(second.getLft(), second.getRgt()));
	}

	@Test
	public void theRootMustBeThereAndAlone() {
		assertRefused(Arrays.asList(node(2L, 1L, 1, 1)));
		assertRefused(Arrays.asList(node(1L, 0L, 1, 1), node(2L, 0L, 2, 2)));
	}

	private static void assertRefused(List<Knowledge> nodes) {
		try {
			TreeBuilder.build(nodes, "knowledgeId");
			// AssertionError is not caught by the LekeRuntimeException clause, so a build that
			// succeeds fails the test.
			throw new AssertionError("built " + nodes);
		} catch (LekeRuntimeException expected) {
		}
	}

	private static Knowledge node(Long id, Long parentId, int ord, int lft) {
		Knowledge node = new Knowledge();
		node.setKnowledgeId(id);
		node.setParentId(parentId);
		node.setOrd(ord);
		node.setLft(lft);
		return node;
	}
}
