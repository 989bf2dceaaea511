package cn.fenvilin.leke.core.tree;

import java.io.Serializable;

/**
 * Filter<br>
 * 树节点过滤器
 * 
 */
public interface Filter extends Serializable {

	/**
	 * 执行节点的过滤
	 * 
	 * @param node
	 * @return
	 */
	boolean doFilter(TreeNode node);

}
