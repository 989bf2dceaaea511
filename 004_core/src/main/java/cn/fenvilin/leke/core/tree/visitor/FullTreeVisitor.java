package cn.fenvilin.leke.core.tree.visitor;

import cn.fenvilin.leke.core.tree.TreeNode;

import java.util.List;

/**
 * FullTreeVisitor<br>
 * 全树访问：the elements of all nodes below the node rootId, depth first, each parent before its
 * children.
 */
public class FullTreeVisitor extends AbstractTreeVisitor {

	public FullTreeVisitor(String rootId) {
		super(rootId);
	}

	@Override
	void collect(TreeNode start, List<Object> result) {
		for (TreeNode child : start.getChildren()) {
			if (accepted(child)) {
				result.add(child.getTarget());
				collect(child, result);
			}
		}
	}

}
