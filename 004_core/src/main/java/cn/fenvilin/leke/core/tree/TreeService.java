/*
 * Returns the flat items a tree is built from, for one query parameter.
 */
package cn.fenvilin.leke.core.tree;

import java.util.List;

/** 
* TreeService<br> 
* 构造树结构服务接口
*  
*/
public interface TreeService<T> {

	String QUERY_NODE_METHOD_NAME = "queryTreeNodes";

	/**
	 * 通过查询条件返回树的元素
	 * 
	 * @return
	 */
	List<?> queryTreeNodes(T queryParam);
}
