package cn.fenvilin.leke.core.tree;

/**
 * Visitor<br>
 * 树元素的访问和操作
 * 
 */
public interface Visitor {

	/**
	 * 对树的元素进行任意的访问和操作
	 * 
	 * @param node
	 */
	public void visit(Node node);

	/**
	 * 返回所有的操作结果
	 * 
	 * @return
	 */
	public Object getRetval();

	/**
	 * The visitor keeps the Filter set through setFilter.
	 */
	public Filter getFilter();

	public void setFilter(Filter filter);

}
