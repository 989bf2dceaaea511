/*
 * Turns a flat node list into a tree. Nodes are grouped by parent id, and the recursive build
 * attaches to each node the group keyed by that node's id, sorted by ord and then by lft. The
 * list-only entry point also requires exactly one node with parent id 0 as the root. The
 * root-given entry point takes the root from the caller instead. The string entry point reads ids
 * through Functions.prop.
 */
package cn.fenvilin.leke.core.business.tree;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.CompareUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.common.utils.function.Function;
import cn.fenvilin.leke.common.utils.function.Functions;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.common.TreeNodeModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TreeBuilder {
	
	public static <T extends TreeNodeModel> Function<T, Long> newParentIdFn() {
    	return new Function<T, Long>() {
			@Override
			public Long apply(T t) {
				return t.getParentId();
			}
    	};
	}
	
	/**
	 * 根据数据库列表数据构造树形结构
	 * @param nodes
	 * @param keyFunc
	 * @return
	 */
	public static <T extends TreeNodeModel> T build(List<T> nodes, Function<T, Long> keyFunc) {
		
		Function<T, Long> parentIdFn = newParentIdFn();
		// Every node's parent id becomes a group key, so the root lookup below and each recursive
		// step are plain map reads.
		Map<Long, List<T>> groups = ListUtils.group(nodes, parentIdFn);
		
		//根节点必须存在且唯一
		List<T> roots = groups.get(0l);
		// No node with parent id 0, or more than one, throws LekeRuntimeException instead of
		// returning a tree.
		if (CollectionUtils.isEmpty(roots)) {
			throw new LekeRuntimeException("无法找到根节点！");
		} else if (roots.size() > 1) {
			throw new LekeRuntimeException("存在多个根节点！");
		}

		T root = CollectionUtils.getFirst(roots);
		
		build(root, groups, keyFunc);
		
		return root;
	}
	
	public static <T extends TreeNodeModel> T build(T root, List<T> nodes, Function<T, Long> keyFunc) {
		
		if (root == null || CollectionUtils.isEmpty(nodes) ||
				keyFunc == null || keyFunc.apply(root) == null) {
			// When any input is missing or the root's own id is null, the root comes back
			// unchanged, with no children attached.
			return root;
		}
		
		Function<T, Long> parentIdFn = newParentIdFn();
		Map<Long, List<T>> groups = ListUtils.group(nodes, parentIdFn);
		
		build(root, groups, keyFunc);
		
		return root;
	}
	
	public static <T extends TreeNodeModel> void build(T node, Map<Long, List<T>> groups, 
			Function<T, Long> keyFunc) {
		Long nodeId = keyFunc.apply(node);
		// The group list itself becomes the node's children, so sorting it here also reorders the
		// list inside groups.
		List<T> children = groups.get(nodeId);
		if (CollectionUtils.isNotEmpty(children)) {
			//内部排序
			Collections.sort(children, TreeNodeModelComparator.INSTANCE);
			
			node.setChildren(children);
			
			for (T child: children) {
				build(child, groups, keyFunc);
			}
		}
	}
	
	public static <T extends TreeNodeModel> T build(List<T> nodes, String key) {
		// The given key is turned into the id reader by Functions.prop and then used as keyFunc.
		Function<T, Long> keyFunc = Functions.prop(key);
		return build(nodes, keyFunc);
	}

	public static enum TreeNodeModelComparator implements Comparator<TreeNodeModel> {
		INSTANCE;
		
		public int compare(TreeNodeModel n1, TreeNodeModel n2) {
			// Nodes order by ord first. Example: two nodes with equal ord and lft 5 and lft 2 come
			// out as lft 2 first.
			int result = CompareUtils.compare(n1.getOrd(), n2.getOrd());
			if (result == 0) {
				result = CompareUtils.compare(n1.getLft(), n2.getLft());
			}
			return result;
		}
	}
	
}
