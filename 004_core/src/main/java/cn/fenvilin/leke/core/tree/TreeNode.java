package cn.fenvilin.leke.core.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * TreeNode<br>
 * 树节点：the id and parent id of an element, the element itself (target) and the child nodes.
 */
public class TreeNode implements Node {

	private static final long serialVersionUID = -2385036384757385457L;

	private String id;

	private String parentId;

	private String type;

	private Object target;

	private List<TreeNode> children = new ArrayList<TreeNode>();

	/**
	 * The visitor walks the tree from here itself; a null visitor does nothing.
	 */
	@Override
	public void accept(Visitor visitor) {
		if (visitor != null) {
			visitor.visit(this);
		}
	}

	public void addChild(TreeNode child) {
		this.children.add(child);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getTarget() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

}
