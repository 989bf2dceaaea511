/*
 * Caches the node list of each outline's tree in the "outlinetree" hash, keyed by outline id, and
 * loads misses from the outline-node remote service. Subtree lookups fetch the root node remotely
 * to find its outline, then filter that outline's cached node list.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.OutlineNode;
import cn.fenvilin.leke.remote.service.question.IOutlineNodeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class OutlineTreeContext {

    private static IOutlineNodeRemoteService outlineNodeService =
        SpringContextHolder.getBean(IOutlineNodeRemoteService.class);

    public static List<OutlineNode> findOutlineTreeNodes(Long outlineId) {
        return CtxCacheHelper.get("outlinetree", outlineId, mid -> {
            OutlineNode query = new OutlineNode();
            query.setOutlineId(mid);
            return outlineNodeService.findOutlineTreeNodes(query);
        });
    }

    public static void deleteCache(Long outlineId) {
        String mkey = outlineId + "";
        // The same outline key is cleared from both the tree hash and "outlinetree_build".
        CacheUtils.hdel("outlinetree", mkey);
        CacheUtils.hdel("outlinetree_build", mkey);
    }

    public static Set<Long> findSubTreeNodeIds(Long outlineNodeId) {
        OutlineNode root = outlineNodeService.getOutlineNodeById(outlineNodeId);
        // An unknown node id gives an empty set, not null.
        if (root == null) return Collections.emptySet();

        List<OutlineNode> nodes = findOutlineTreeNodes(root.getOutlineId());
        return CtxCacheHelper.filterSubTreeNodeIds(nodes, outlineNodeId, OutlineNode::getOutlineNodeId);
    }
}
