/*
 * Reads outline nodes three ways: by subject and version, as children of a parent node, or singly
 * by id.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.OutlineNode;

import java.util.List;

public interface IOutlineNodeRemoteService {

    /**
     * 查询科目教材版本下的大纲
     * @return
     */
    List<OutlineNode> queryOutlineNodes(Long subjectId, Long versionId);
    List<OutlineNode> findOutlineTreeNodes(OutlineNode parent);

	OutlineNode getOutlineNodeById(Long outlineNodeId);

}
