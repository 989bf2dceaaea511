/*
 * Configures the textbook chapter tree for the generic tree framework and loads its nodes.
 * initContext fills a TreeDto the same way as for the knowledge tree, with one difference: the
 * visitor also gets a SectionFilter unless every node is asked for. The cache is keyed by material
 * id. queryTreeNodes fetches all nodes of one material from the remote material-node service.
 */
package cn.fenvilin.leke.core.business.web.tree;

import cn.fenvilin.leke.core.business.filter.SectionFilter;
import cn.fenvilin.leke.core.convert.DataConverter;
import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.TreeService;
import cn.fenvilin.leke.core.tree.Visitor;
import cn.fenvilin.leke.core.tree.context.AbstractTreeContext;
import cn.fenvilin.leke.core.tree.structure.TreeStructure;
import cn.fenvilin.leke.core.tree.visitor.ChildTreeVisitor;
import cn.fenvilin.leke.core.tree.visitor.FullTreeVisitor;
import cn.fenvilin.leke.model.question.MaterialNode;
import cn.fenvilin.leke.remote.service.question.IMaterialNodeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 教材章节树service
 */
@Component("materialTreeDataService")
public class MaterialTreeDataService extends AbstractTreeContext implements TreeService<MaterialNode> {

	public static final String SHOW_SECTION = "section";
	public static final String SHOW_ALL = "all";

	@Autowired
	private DataConverter converter;

	@Autowired
	private IMaterialNodeRemoteService materialNodeService;

	/**
	 * The dto's parameter map must be filled before this call, since configCache and getVisitor
	 * read it.
	 */
	public void initContext(TreeDto dto) {
		dto.setPrimaryKey("materialNodeId");
		dto.setParentKey("parentId");
		// Must match the @Component name above so the framework can look this bean up.
		dto.setService("materialTreeDataService");
		/** 设置数据结构，非平级结构 */
		dto.setStructureType(TreeStructure.class);
		/** 参数封装的持久层数据对象类型 */
		dto.setParamType(MaterialNode.class);
		/** 配置树数据的缓存策略 */
		configCache(dto);
		/** 设置树数据的访客策略 */
		dto.setVisitor(getVisitor(dto));
	}

	/** 配置树数据的缓存策略 */
	private void configCache(TreeDto dto) {
		/** 设置树缓存前缀 */
		dto.setTreeCachePrefix("materialtree_build");
		String materialId = converter.getAsString(dto.getParamMap(), "materialId");
		// The material id alone forms the key, so start node, visit mode and show mode do not
		// change which cache entry is used.
		dto.setTreeCacheKey(materialId);
	}

	private Visitor getVisitor(TreeDto dto) {
		Map<String, Object> params = dto.getParamMap();
		/** 设置起始节点参数 */
		Long identity = converter.getAsLong(params, "parentId");
		// The start node falls back from a null or zero parentId to rootId, then to 0. For
		// example, parentId null with rootId 7 gives "7".
		if (identity == null || identity.equals(0L)) {
			identity = converter.getAsLong(params, "rootId");
			if (identity == null) {
				identity = 0L;
			}
		}
		/** 这里访问者获取是String类型 */
		String identify = identity + "";
		Visitor visitor;
		/** 获取样式为全树样式 */
		String visitMode = converter.getAsString(params, "visitMode");
		// Only the exact string "full" gives the full-tree visitor. Anything else, including null,
		// gives the child visitor.
		if (visitMode != null && visitMode.equals("full")) {
			visitor = new FullTreeVisitor(identify);
		} else {
			visitor = new ChildTreeVisitor(identify);
		}

		/** 非全部显示时只显示章节 */
		String showMode = converter.getAsString(params, "showMode");
		// The comparison is case-sensitive: "all" shows everything, while null, "section" or "ALL"
		// all attach the section filter.
		if (showMode == null || !showMode.equals(SHOW_ALL)) {
			visitor.setFilter(new SectionFilter());
		}

		return visitor;
	}

	@Override
	public List<MaterialNode> queryTreeNodes(MaterialNode node) {
		// With no material id the remote service is skipped and an immutable empty list is
		// returned.
		if (node == null || node.getMaterialId() == null) {
			return Collections.emptyList();
		}
		// Only the material id is copied into the query sent to the remote service.
		MaterialNode query = new MaterialNode();
		query.setMaterialId(node.getMaterialId());
		return materialNodeService.findMaterialTreeNodes(query);
	}

}
