/*
 * Serves knowledge-tree node lists per school stage and subject, cached in the "knowledgetree"
 * hash and loaded from the knowledge remote service on a miss. Subtree lookups first fetch the
 * root node remotely to learn its stage and subject, then filter that stage-and-subject list down
 * to the ids under the root.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.Knowledge;
import cn.fenvilin.leke.remote.service.question.IKnowledgeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 知识点类
 */
public class KnowledgeTreeContext {

    private static IKnowledgeRemoteService knowledgeService = SpringContextHolder.getBean(IKnowledgeRemoteService.class);

    public static List<Knowledge> findKnowledgeTreeNodes(Long schoolStageId, Long subjectId) {
        return CtxCacheHelper.combGet(
            "knowledgetree", schoolStageId, subjectId,
            (stgid, subid) -> {
                Knowledge query = new Knowledge();
                query.setSchoolStageId(stgid);
                query.setSubjectId(subid);
                return knowledgeService.findKnowledgeTreeNodes(query);
            });
    }

    public static void deleteCache(Long schoolStageId, Long subjectId) {
        // Builds the field as stage_subject, so stage 3 and subject 7 give "3_7", and removes it
        // from both the tree hash and "knowledgetree_build".
        String field = schoolStageId + "_" + subjectId;
        CacheUtils.hdel("knowledgetree", field);
        CacheUtils.hdel("knowledgetree_build", field);
    }

    public static Set<Long> findSubTreeNodeIds(Long knowledgeId) {
        Knowledge root = knowledgeService.getKnowledgeById(knowledgeId);
        // An unknown knowledge id gives an empty set, not null.
        if (root == null) return Collections.emptySet();

        List<Knowledge> nodes = findKnowledgeTreeNodes(root.getSchoolStageId(), root.getSubjectId());
        return CtxCacheHelper.filterSubTreeNodeIds(nodes, knowledgeId, Knowledge::getKnowledgeId);
    }

    public static List<Knowledge> getPath(Long knowledgeId) {
        return knowledgeService.getPath(knowledgeId);
    }

    public static Knowledge get(Long knowledgeId) {
        return knowledgeService.getKnowledgeById(knowledgeId);
    }
}
