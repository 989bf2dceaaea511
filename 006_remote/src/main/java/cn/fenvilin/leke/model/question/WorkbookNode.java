/*
 * Tree node for a workbook's structure: it extends TreeNodeModel and adds the node id, the node
 * name and the owning workbook id.
 */
package cn.fenvilin.leke.model.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

/**
 * 习题册结构（习题册树的节点）
 */
public class WorkbookNode extends TreeNodeModel {

	private static final long serialVersionUID = 9155604420868083610L;

	// 习题册结构id
	private Long workbookNodeId;
	// 习题册结构名称
	private String workbookNodeName;
	// 习题册id
	private Long workbookId;

	public Long getWorkbookNodeId() {
		return workbookNodeId;
	}

	public void setWorkbookNodeId(Long workbookNodeId) {
		this.workbookNodeId = workbookNodeId;
	}

	public String getWorkbookNodeName() {
		return workbookNodeName;
	}

	public void setWorkbookNodeName(String workbookNodeName) {
		this.workbookNodeName = workbookNodeName;
	}

	/**
	 * Links the node back to a Workbook by id only; no Workbook object is held.
	 */
	public Long getWorkbookId() {
		return workbookId;
	}

	public void setWorkbookId(Long workbookId) {
		this.workbookId = workbookId;
	}
}
