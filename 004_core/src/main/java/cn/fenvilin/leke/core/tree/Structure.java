package cn.fenvilin.leke.core.tree;

import java.util.List;

/**
 * Structure<br>
 * 建立树结构
 * 
 */
public interface Structure {

	/**
	 * 建立Tree<br>
	 * 
	 * @param items
	 *            元素的集合
	 * @param dto
	 *            查询树的条件对象
	 * @return
	 */
	Tree build(List<?> items, TreeDto dto);

}
