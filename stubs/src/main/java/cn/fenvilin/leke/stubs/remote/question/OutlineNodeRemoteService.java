// Stand-in for the question bank's outline node service (IOutlineNodeRemoteService), over seed/outlinenodes.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.OutlineNode;
import cn.fenvilin.leke.remote.service.question.IOutlineNodeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("outlineNodeRemoteService")
public class OutlineNodeRemoteService implements IOutlineNodeRemoteService {

	private List<OutlineNode> nodes() {
		return Seed.list("outlinenodes.json", OutlineNode.class);
	}

	/**
	 * The whole node tree of the query's outline, in tree order.
	 */
	@Override
	public List<OutlineNode> findOutlineTreeNodes(OutlineNode parent) {
		return Trees.ordered(nodes().stream().filter(n -> n.getOutlineId().equals(parent.getOutlineId())).collect(Collectors.toList()));
	}

	@Override
	public OutlineNode getOutlineNodeById(Long outlineNodeId) {
		return nodes().stream().filter(n -> n.getOutlineNodeId().equals(outlineNodeId)).findFirst().orElse(null);
	}

	@Override
	public List<OutlineNode> queryOutlineNodes(Long subjectId, Long versionId) {
		throw new UnsupportedOperationException();
	}
}
