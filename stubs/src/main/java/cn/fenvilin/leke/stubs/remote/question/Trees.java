// Nested-set helpers of the question bank stand-ins (knowledge, material, outline and workbook trees).
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Trees {

	private Trees() {
	}

	/**
	 * The nodes in tree order (by lft).
	 */
	static <T extends TreeNodeModel> List<T> ordered(List<T> nodes) {
		return nodes.stream().sorted(Comparator.comparing(TreeNodeModel::getLft)).collect(Collectors.toList());
	}

	/**
	 * The node and its ancestors among nodes of the same tree, from the top down.
	 */
	static <T extends TreeNodeModel> List<T> path(List<T> tree, T node) {
		return ordered(tree.stream().filter(n -> n.getLft() <= node.getLft() && node.getRgt() <= n.getRgt()).collect(Collectors.toList()));
	}
}
