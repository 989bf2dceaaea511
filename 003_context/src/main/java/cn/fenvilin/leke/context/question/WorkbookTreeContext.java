/*
 * Serves workbook node trees. A workbook's full node list is loaded through CtxCacheHelper under
 * the name "workbooknodes". Sub-tree queries start from one node, fetch it to learn its workbook,
 * load that workbook's list and filter it down to the node's descendants. deleteCache removes the
 * field named by the workbook id's string form under that same "workbooknodes" name.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.WorkbookNode;
import cn.fenvilin.leke.remote.model.question.WorkbookNodeRemote;
import cn.fenvilin.leke.remote.service.question.IWorkbookNodeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class WorkbookTreeContext {

    private static IWorkbookNodeRemoteService workbookNodeRemoteService = SpringContextHolder.getBean(IWorkbookNodeRemoteService.class);

    public static List<WorkbookNode> findWorkbookTreeNodes(Long workbookId) {
        return CtxCacheHelper.get("workbooknodes", workbookId, wid -> {
            return workbookNodeRemoteService.findByWorkbookId(wid);
        });
    }

    public static void deleteCache(Long workbookId) {
        CacheUtils.hdel("workbooknodes", workbookId + "");
    }

    public static Set<Long> findSubTreeNodeIds(Long workbookNodeId) {
        WorkbookNodeRemote root = workbookNodeRemoteService.getWorkbookNodeById(workbookNodeId);
        // An unknown node id yields an empty set rather than null.
        if (root == null) {
            return Collections.emptySet();
        }
        List<WorkbookNode> nodes = findWorkbookTreeNodes(root.getWorkbookId());
        return CtxCacheHelper.filterSubTreeNodeIds(nodes, workbookNodeId, WorkbookNode::getWorkbookNodeId);
    }
    public static WorkbookNodeRemote getWorksbookNodeById(Long workbookNodeId) {
        // Goes straight to the remote service, without CtxCacheHelper.
        return workbookNodeRemoteService.getWorkbookNodeById(workbookNodeId);
    }
}
