package cn.fenvilin.leke.core.tree.structure;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.tree.Structure;
import cn.fenvilin.leke.core.tree.Tree;
import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.TreeNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * TreeStructure<br>
 * 由平级元素建立树：each element's id and parent id are its properties named by the dto's primaryKey
 * and parentKey. The tree's id is the dto's rootId, or "0" when none is set; elements whose parent
 * is not among the elements hang under the tree. Children keep the order of the elements, and the
 * tree's target is the element list.
 */
public class TreeStructure implements Structure {

	public static final String DEFAULT_ROOT_ID = "0";

	@Override
	public Tree build(List<?> items, TreeDto dto) {
		Tree tree = new Tree();
		tree.setId(StringUtils.isNotEmpty(dto.getRootId()) ? dto.getRootId() : DEFAULT_ROOT_ID);
		tree.setTarget(items);

		Map<String, TreeNode> nodes = new LinkedHashMap<String, TreeNode>();
		for (Object item : items) {
			BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(item);
			TreeNode node = new TreeNode();
			node.setId(String.valueOf(wrapper.getPropertyValue(dto.getPrimaryKey())));
			node.setParentId(String.valueOf(wrapper.getPropertyValue(dto.getParentKey())));
			node.setTarget(item);
			nodes.put(node.getId(), node);
		}
		for (TreeNode node : nodes.values()) {
			TreeNode parent = nodes.get(node.getParentId());
			if (parent == null || parent == node) {
				parent = tree;
			}
			parent.addChild(node);
		}
		return tree;
	}

}
