/*
 * Configures the knowledge-point tree for the generic tree framework and loads its nodes.
 * initContext fills a TreeDto with the id and parent key names, this bean's name, the structure
 * and parameter types, a cache prefix and key, and a visitor chosen from the request parameters.
 * queryTreeNodes fetches the nodes for one school stage and subject from the remote knowledge
 * service. The cache key is built from the same two values the query filters on.
 */
package cn.fenvilin.leke.core.business.web.tree;

import cn.fenvilin.leke.core.convert.DataConverter;
import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.TreeService;
import cn.fenvilin.leke.core.tree.Visitor;
import cn.fenvilin.leke.core.tree.context.AbstractTreeContext;
import cn.fenvilin.leke.core.tree.structure.TreeStructure;
import cn.fenvilin.leke.core.tree.visitor.ChildTreeVisitor;
import cn.fenvilin.leke.core.tree.visitor.FullTreeVisitor;
import cn.fenvilin.leke.model.question.Knowledge;
import cn.fenvilin.leke.remote.service.question.IKnowledgeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 试题的知识点树service
 */
@Component("knowledgeTreeDataService")
public class KnowledgeTreeDataService extends AbstractTreeContext implements TreeService<Knowledge> {

	@Autowired
	private DataConverter converter;

	@Autowired
	private IKnowledgeRemoteService knowledgeService;

	/**
	 * The dto's parameter map must already be filled, because configCache and getVisitor both read
	 * from it.
	 */
	public void initContext(TreeDto dto) {
		dto.setPrimaryKey("knowledgeId");
		dto.setParentKey("parentId");
		// Must equal the @Component name above so the framework can find this bean by name.
		dto.setService("knowledgeTreeDataService");
		/** 设置数据结构，非平级结构 */
		dto.setStructureType(TreeStructure.class);
		/** 参数封装的持久层数据对象类型 */
		dto.setParamType(Knowledge.class);
		/** 配置树数据的缓存策略 */
		configCache(dto);
		/** 设置树数据的访客策略 */
		dto.setVisitor(getVisitor(dto));
	}

	/** 配置树数据的缓存策略 */
	private void configCache(TreeDto dto) {
		Map<String, Object> params = dto.getParamMap();
		/** 设置树缓存前缀 */
		dto.setTreeCachePrefix("knowledgetree_build");
		Long schoolStageId = converter.getAsLong(params, "schoolStageId");
		Long subjectId = converter.getAsLong(params, "subjectId");
		/** 配置缓存数据唯一标识 */
		dto.setTreeCacheKey(schoolStageId + "_" + subjectId);
	}

	private Visitor getVisitor(TreeDto dto) {
		Map<String, Object> params = dto.getParamMap();
		/** 设置起始节点参数 */
		Long identity = converter.getAsLong(params, "parentId");
		// The start node is parentId when it is non-null and non-zero, else rootId, else 0. For
		// example, parentId 0 with rootId 15 gives "15", and both missing gives "0".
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
		// Only the exact value "full" selects the full-tree visitor. Null or any other value walks
		// children only.
		if (visitMode != null && visitMode.equals("full")) {
			visitor = new FullTreeVisitor(identify);
		} else {
			visitor = new ChildTreeVisitor(identify);
		}
		return visitor;
	}

	@Override
	public List<Knowledge> queryTreeNodes(Knowledge knowledge) {
		// Without a stage and a subject, the remote service is not called and an immutable empty
		// list is returned.
		if (knowledge == null || knowledge.getSchoolStageId() == null || knowledge.getSubjectId() == null) {
			return Collections.emptyList();
		}
		// A fresh query object carries only the two filter fields, so nothing else set on the
		// argument reaches the remote call.
		Knowledge query = new Knowledge();
		query.setSchoolStageId(knowledge.getSchoolStageId());
		query.setSubjectId(knowledge.getSubjectId());
		return knowledgeService.findKnowledgeTreeNodes(query);
	}

}
