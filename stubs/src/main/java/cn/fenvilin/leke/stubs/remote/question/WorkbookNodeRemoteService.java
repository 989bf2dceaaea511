// Stand-in for the question bank's workbook structure service (IWorkbookNodeRemoteService), over seed/workbooknodes.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.WorkbookNode;
import cn.fenvilin.leke.model.question.querys.WorkbookTreeQuery;
import cn.fenvilin.leke.remote.model.question.WorkbookNodeRemote;
import cn.fenvilin.leke.remote.service.question.IWorkbookNodeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("workbookNodeRemoteService")
public class WorkbookNodeRemoteService implements IWorkbookNodeRemoteService {

	private List<WorkbookNode> nodes() {
		return Seed.list("workbooknodes.json", WorkbookNode.class);
	}

	@Override
	public List<WorkbookNode> findWorkbookTreeNodes(WorkbookTreeQuery workbookTreeQuery) {
		return findByWorkbookId(workbookTreeQuery.getWorkbookId());
	}

	/**
	 * The whole structure tree of the workbook, in tree order.
	 */
	@Override
	public List<WorkbookNode> findByWorkbookId(Long workbookId) {
		return Trees.ordered(nodes().stream().filter(n -> n.getWorkbookId().equals(workbookId)).collect(Collectors.toList()));
	}

	@Override
	public WorkbookNodeRemote getWorkbookNodeById(Long id) {
		WorkbookNode node = nodes().stream().filter(n -> n.getWorkbookNodeId().equals(id)).findFirst().orElse(null);
		if (node == null) {
			return null;
		}
		WorkbookNodeRemote result = new WorkbookNodeRemote();
		result.setWorkbookNodeId(node.getWorkbookNodeId());
		result.setWorkbookId(node.getWorkbookId());
		result.setParentId(node.getParentId());
		result.setLft(node.getLft());
		return result;
	}

	@Override
	public WorkbookNode getRootNode(Long workbookId) {
		throw new UnsupportedOperationException();
	}
}
