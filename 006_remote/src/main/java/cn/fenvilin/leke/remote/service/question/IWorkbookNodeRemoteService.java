/*
 * Reads workbook tree nodes by tree query, by workbook, singly by id, or as a workbook's root.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.WorkbookNode;
import cn.fenvilin.leke.model.question.querys.WorkbookTreeQuery;
import cn.fenvilin.leke.remote.model.question.WorkbookNodeRemote;

import java.util.List;

public interface IWorkbookNodeRemoteService {

	List<WorkbookNode> findWorkbookTreeNodes(WorkbookTreeQuery workbookTreeQuery);

	List<WorkbookNode> findByWorkbookId(Long workbookId);

	/**
	 * Unlike the other lookups, returns a WorkbookNodeRemote rather than a WorkbookNode.
	 */
	WorkbookNodeRemote getWorkbookNodeById(Long id);

	WorkbookNode getRootNode(Long workbookId);
}
