package cn.fenvilin.leke.core.tree;

/**
 * 树的数据结构：由树根和众多的树枝组成，树是节点的一种
 * 
 */
public class Tree extends TreeNode {
	/** The serialVersionUID */
	private static final long serialVersionUID = 3123518597103698624L;

}
