package cn.fenvilin.leke.core.tree.visitor;

import cn.fenvilin.leke.core.tree.Filter;
import cn.fenvilin.leke.core.tree.Node;
import cn.fenvilin.leke.core.tree.TreeNode;
import cn.fenvilin.leke.core.tree.Visitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts at the node whose id is rootId (the tree itself for its own id) and collects the elements
 * (targets) of the nodes below it in a list. A node the filter refuses (doFilter false) is left
 * out together with its subtree.
 */
abstract class AbstractTreeVisitor implements Visitor {

	private final String rootId;

	private Filter filter;

	private final List<Object> retval = new ArrayList<Object>();

	AbstractTreeVisitor(String rootId) {
		this.rootId = rootId;
	}

	@Override
	public void visit(Node node) {
		TreeNode start = find((TreeNode) node);
		if (start != null) {
			collect(start, retval);
		}
	}

	abstract void collect(TreeNode start, List<Object> result);

	boolean accepted(TreeNode node) {
		return filter == null || filter.doFilter(node);
	}

	private TreeNode find(TreeNode node) {
		if (rootId.equals(node.getId())) {
			return node;
		}
		for (TreeNode child : node.getChildren()) {
			TreeNode found = find(child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Override
	public Object getRetval() {
		return retval;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public void setFilter(Filter filter) {
		this.filter = filter;
	}

}
