/*
 * Reads the knowledge tree remotely: the children of a parent node, one node by id, and a node's
 * path.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.Knowledge;

import java.util.List;

public interface IKnowledgeRemoteService {
    List<Knowledge> findKnowledgeTreeNodes(Knowledge parent);

    Knowledge getKnowledgeById(Long knowledgeId);

    /**
     * 根据知识点id查询路径
     * @param knowledgeId
     * @return
     */
    List<Knowledge> getPath(Long knowledgeId);
}
