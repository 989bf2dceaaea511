/*
 * Base class for nodes of an id-linked tree that also carry nested-set bounds and an attached
 * child list. Subclasses add their own id and name fields on top of these shared ones. Traversal
 * goes through accept, which passes only this node to the visitor and leaves any descent into
 * children to the visitor itself.
 */
package cn.fenvilin.leke.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * 树节点模型：以 parentId 指向父节点（根节点为 0），同级按 ord 排序；
 * lft/rgt 为嵌套集合的左右值，子树节点的左右值都落在根节点的 [lft, rgt] 之内。
 */
public class TreeNodeModel implements Serializable {

	private static final long serialVersionUID = 4780405232564211218L;

	// 父节点id，根节点为 0
	private Long parentId;
	// 同级排序
	private Integer ord;
	// 左值
	private Integer lft;
	// 右值
	private Integer rgt;
	// 子节点，由树构建时填入
	private List<? extends TreeNodeModel> children;

	/**
	 * 接受访问者，由访问者决定是否继续访问子节点
	 */
	public void accept(TreeNodeVisitor visitor) {
		// Only this node is visited here; if the visitor does not walk getChildren, the subtree is
		// skipped.
		visitor.visit(this);
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getOrd() {
		return ord;
	}

	public void setOrd(Integer ord) {
		this.ord = ord;
	}

	public Integer getLft() {
		return lft;
	}

	public void setLft(Integer lft) {
		this.lft = lft;
	}

	public Integer getRgt() {
		return rgt;
	}

	public void setRgt(Integer rgt) {
		this.rgt = rgt;
	}

	/**
	 * The wildcard type lets a subclass store a list of its own node type, but through this type
	 * callers can read elements only as TreeNodeModel and cannot add to the list.
	 */
	public List<? extends TreeNodeModel> getChildren() {
		return children;
	}

	public void setChildren(List<? extends TreeNodeModel> children) {
		this.children = children;
	}
}
