/*
 * Reads material tree nodes: the children of a node, one node by id, and the links to knowledge
 * under a top outline node.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.MaterialNode;
import cn.fenvilin.leke.remote.model.question.MatNodeKlg;

import java.util.List;

public interface IMaterialNodeRemoteService {

    List<MaterialNode> findMaterialTreeNodes(MaterialNode materialNode);

    MaterialNode getMaterialNodeById(Long materialNodeId);

    List<MatNodeKlg> findMatNodeKlgs(Long topOutlineNodeId);
}
