/*
 * Outline node that inherits the parent link, order, nested-set bounds, children and visitor
 * support from TreeNodeModel. outlineId ties it to an Outline record, and the node's own id lives
 * in outlineNodeId, separate from the inherited parentId.
 */
package cn.fenvilin.leke.model.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

/**
 * 大纲节点（大纲树的节点）
 */
public class OutlineNode extends TreeNodeModel {

	private static final long serialVersionUID = -7030857972000979488L;

	// 节点id
	private Long outlineNodeId;
	// 节点名称
	private String outlineNodeName;
	// 大纲id
	private Long outlineId;

	public Long getOutlineNodeId() {
		return outlineNodeId;
	}

	public void setOutlineNodeId(Long outlineNodeId) {
		this.outlineNodeId = outlineNodeId;
	}

	public String getOutlineNodeName() {
		return outlineNodeName;
	}

	public void setOutlineNodeName(String outlineNodeName) {
		this.outlineNodeName = outlineNodeName;
	}

	/**
	 * A plain field that is not checked against the parent node's outlineId.
	 */
	public Long getOutlineId() {
		return outlineId;
	}

	public void setOutlineId(Long outlineId) {
		this.outlineId = outlineId;
	}
}
