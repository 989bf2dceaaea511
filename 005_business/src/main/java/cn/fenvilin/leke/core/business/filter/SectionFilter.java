/*
 * Decides whether a material-tree node falls within two levels, so only chapters and sections
 * pass. A node counts as level 1 when its parent id is not among its material's nodes. Each step
 * up a found parent adds one level. doFilter answers false for any target that is not a
 * MaterialNode. getNodes loads each material's nodes from MaterialTreeContext once, keyed by node
 * id, and keeps them in a transient map for the life of this filter instance.
 */
package cn.fenvilin.leke.core.business.filter;

import cn.fenvilin.leke.context.question.MaterialTreeContext;
import cn.fenvilin.leke.core.tree.Filter;
import cn.fenvilin.leke.core.tree.TreeNode;
import cn.fenvilin.leke.model.question.MaterialNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节过滤器：教材树只留章、节两级（顶层节点为章，其子节点为节），更深的节点连同其子树不显示。
 * 节点的层级由其教材的节点列表（MaterialTreeContext）沿 parentId 上溯得到。
 */
public class SectionFilter implements Filter {

	private static final long serialVersionUID = -3176934104297385530L;

	/** 章、节两级 */
	private static final int SECTION_LEVEL = 2;

	/** 教材ID -> (节点ID -> 节点)，一次过滤中只取一次 */
	private transient Map<Long, Map<Long, MaterialNode>> materials;

	@Override
	public boolean doFilter(TreeNode node) {
		if (!(node.getTarget() instanceof MaterialNode)) {
			return false;
		}
		MaterialNode materialNode = (MaterialNode) node.getTarget();
		Map<Long, MaterialNode> nodes = getNodes(materialNode.getMaterialId());
		int level = 1;
		MaterialNode parent = nodes.get(materialNode.getParentId());
		// The loop ends once level passes 2, so a deep node costs at most two lookups. For a node
		// under a section, the section is found (level 2), then the chapter (level 3), and the
		// result is false.
		while (parent != null && level <= SECTION_LEVEL) {
			level++;
			parent = nodes.get(parent.getParentId());
		}
		return level <= SECTION_LEVEL;
	}

	private Map<Long, MaterialNode> getNodes(Long materialId) {
		if (materials == null) {
			materials = new HashMap<Long, Map<Long, MaterialNode>>();
		}
		Map<Long, MaterialNode> nodes = materials.get(materialId);
		if (nodes == null) {
			nodes = new HashMap<Long, MaterialNode>();
			List<MaterialNode> list = MaterialTreeContext.findMaterialTreeNodes(materialId);
			// A null list still caches an empty map. That material's nodes then all count as level
			// 1, and the lookup is not repeated.
			if (list != null) {
				for (MaterialNode item : list) {
					nodes.put(item.getMaterialNodeId(), item);
				}
			}
			materials.put(materialId, nodes);
		}
		return nodes;
	}

}
