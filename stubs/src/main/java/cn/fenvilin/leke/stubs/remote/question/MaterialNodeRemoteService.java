// Stand-in for the question bank's material chapter service (IMaterialNodeRemoteService), over seed/materialnodes.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.MaterialNode;
import cn.fenvilin.leke.remote.model.question.MatNodeKlg;
import cn.fenvilin.leke.remote.service.question.IMaterialNodeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("materialNodeRemoteService")
public class MaterialNodeRemoteService implements IMaterialNodeRemoteService {

	private List<MaterialNode> nodes() {
		return Seed.list("materialnodes.json", MaterialNode.class);
	}

	/**
	 * The whole chapter tree of the query's material, in tree order.
	 */
	@Override
	public List<MaterialNode> findMaterialTreeNodes(MaterialNode materialNode) {
		return Trees.ordered(nodes().stream().filter(n -> n.getMaterialId().equals(materialNode.getMaterialId())).collect(Collectors.toList()));
	}

	@Override
	public MaterialNode getMaterialNodeById(Long materialNodeId) {
		return nodes().stream().filter(n -> n.getMaterialNodeId().equals(materialNodeId)).findFirst().orElse(null);
	}

	@Override
	public List<MatNodeKlg> findMatNodeKlgs(Long topOutlineNodeId) {
		throw new UnsupportedOperationException();
	}
}
