/*
 * Numbers a tree nested-set style from one counter starting at 1: preVisit stamps lft on entry and
 * postVisit stamps rgt on exit.
 */
package cn.fenvilin.leke.core.business.tree;

import cn.fenvilin.leke.model.common.TreeNodeModel;

public class ReIndexVisitor<T extends TreeNodeModel> extends TraverseVisitor<T> {
	private int idx;

	public ReIndexVisitor() {
		super();
		this.idx = 1;
	}

	@Override
	protected void preVisit(T node) {
		// Example: a root with one child gets root lft 1, child lft 2 and rgt 3, then root rgt 4.
		node.setLft(idx ++);
	}

	@Override
	protected void postVisit(T node) {
		node.setRgt(idx ++);
	}

}
