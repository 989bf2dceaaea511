/*
 * Caches the node list of each material's tree in the "materialtree" hash, keyed by material id,
 * and loads misses from the material-node remote service. Subtree lookups fetch the root node
 * remotely to find its material, then filter that material's cached node list.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.MaterialNode;
import cn.fenvilin.leke.remote.service.question.IMaterialNodeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MaterialTreeContext {

    private static IMaterialNodeRemoteService materialNodeService =
        SpringContextHolder.getBean(IMaterialNodeRemoteService.class);

    public static List<MaterialNode> findMaterialTreeNodes(Long materialId) {
        return CtxCacheHelper.get("materialtree", materialId, mid -> {
            MaterialNode query = new MaterialNode();
            query.setMaterialId(mid);
            return materialNodeService.findMaterialTreeNodes(query);
        });
    }

    public static void deleteCache(Long materialId) {
        String mkey = materialId + "";
        // The same material key is cleared from both the tree hash and "materialtree_build".
        CacheUtils.hdel("materialtree", mkey);
        CacheUtils.hdel("materialtree_build", mkey);
    }

    public static Set<Long> findSubTreeNodeIds(Long materialNodeId) {
        MaterialNode root = materialNodeService.getMaterialNodeById(materialNodeId);
        // An unknown node id gives an empty set, not null.
        if (root == null) return Collections.emptySet();

        List<MaterialNode> nodes = findMaterialTreeNodes(root.getMaterialId());
        return CtxCacheHelper.filterSubTreeNodeIds(nodes, materialNodeId, MaterialNode::getMaterialNodeId);
    }
}
