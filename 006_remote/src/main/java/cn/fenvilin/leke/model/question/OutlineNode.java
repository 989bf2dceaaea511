package cn.fenvilin.leke.model.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

/**
 * 大纲节点（大纲树的节点）
 */
public class OutlineNode extends TreeNodeModel {

	private static final long serialVersionUID = -7030857972000979488L;

	// 节点id
	private Long outlineNodeId;
	// 大纲id
	private Long outlineId;

	public Long getOutlineNodeId() {
		return outlineNodeId;
	}

	public void setOutlineNodeId(Long outlineNodeId) {
		this.outlineNodeId = outlineNodeId;
	}

	public Long getOutlineId() {
		return outlineId;
	}

	public void setOutlineId(Long outlineId) {
		this.outlineId = outlineId;
	}
}
