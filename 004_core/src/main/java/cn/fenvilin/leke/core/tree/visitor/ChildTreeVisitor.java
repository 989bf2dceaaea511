package cn.fenvilin.leke.core.tree.visitor;

import cn.fenvilin.leke.core.tree.TreeNode;

import java.util.List;

/**
 * ChildTreeVisitor<br>
 * 子节点访问：the elements of the direct children of the node rootId.
 */
public class ChildTreeVisitor extends AbstractTreeVisitor {

	public ChildTreeVisitor(String rootId) {
		super(rootId);
	}

	@Override
	void collect(TreeNode start, List<Object> result) {
		for (TreeNode child : start.getChildren()) {
			if (accepted(child)) {
				result.add(child.getTarget());
			}
		}
	}

}
