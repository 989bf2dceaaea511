// Stand-in for the question bank's knowledge point service (IKnowledgeRemoteService), over seed/knowledges.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.Knowledge;
import cn.fenvilin.leke.remote.service.question.IKnowledgeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("knowledgeRemoteService")
public class KnowledgeRemoteService implements IKnowledgeRemoteService {

	private List<Knowledge> knowledges() {
		return Seed.list("knowledges.json", Knowledge.class);
	}

	/**
	 * The whole knowledge tree of the query's school stage and subject, in tree order.
	 */
	@Override
	public List<Knowledge> findKnowledgeTreeNodes(Knowledge parent) {
		return Trees.ordered(knowledges().stream()
				.filter(k -> k.getSchoolStageId().equals(parent.getSchoolStageId()) && k.getSubjectId().equals(parent.getSubjectId()))
				.collect(Collectors.toList()));
	}

	@Override
	public Knowledge getKnowledgeById(Long knowledgeId) {
		return knowledges().stream().filter(k -> k.getKnowledgeId().equals(knowledgeId)).findFirst().orElse(null);
	}

	/**
	 * From the top of the tree down to the knowledge point itself.
	 */
	@Override
	public List<Knowledge> getPath(Long knowledgeId) {
		Knowledge node = getKnowledgeById(knowledgeId);
		return node == null ? Collections.emptyList() : Trees.path(findKnowledgeTreeNodes(node), node);
	}
}
