/*
 * Walks a TreeNodeModel tree depth-first: visit calls preVisit, sends this visitor to each child
 * through accept, then calls postVisit. Subclasses override only the two empty hooks.
 */
package cn.fenvilin.leke.core.business.tree;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.common.TreeNodeModel;
import cn.fenvilin.leke.model.common.TreeNodeVisitor;

public abstract class TraverseVisitor<T extends TreeNodeModel> implements TreeNodeVisitor {

	protected void preVisit(T node) {}
	
	protected void postVisit(T node) {}

	@SuppressWarnings("unchecked")
	@Override
	public void visit(TreeNodeModel model) {
		T node = (T) model;
		
		this.preVisit(node);
		
		// 遍历所有子节点
		if (CollectionUtils.isNotEmpty(node.getChildren())) {
			for (TreeNodeModel child: node.getChildren()) {
				child.accept(this);
			}
		}

		this.postVisit(node);
	}
	
}
