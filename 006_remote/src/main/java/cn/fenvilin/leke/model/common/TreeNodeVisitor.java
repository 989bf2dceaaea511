/*
 * Callback interface that TreeNodeModel.accept calls with the node being visited.
 */
package cn.fenvilin.leke.model.common;

/**
 * 树节点的访问者
 *
 * @see TreeNodeModel#accept(TreeNodeVisitor)
 */
public interface TreeNodeVisitor {

	void visit(TreeNodeModel model);
}
