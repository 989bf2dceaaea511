/*
 * Chapter node in a textbook tree that inherits the parent link, order, nested-set bounds,
 * children and visitor support from TreeNodeModel. materialId ties the node to a Material record,
 * and the node's own id is held in materialNodeId, separate from the inherited parentId.
 */
package cn.fenvilin.leke.model.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

/**
 * 教材章节（教材树的节点）
 */
public class MaterialNode extends TreeNodeModel {

	private static final long serialVersionUID = 4441649073327048278L;

	// 章节id
	private Long materialNodeId;
	// 章节名称
	private String materialNodeName;
	// 教材id
	private Long materialId;

	public Long getMaterialNodeId() {
		return materialNodeId;
	}

	public void setMaterialNodeId(Long materialNodeId) {
		this.materialNodeId = materialNodeId;
	}

	public String getMaterialNodeName() {
		return materialNodeName;
	}

	public void setMaterialNodeName(String materialNodeName) {
		this.materialNodeName = materialNodeName;
	}

	/**
	 * Every node of one textbook's tree would share this value; it is a plain field and is not
	 * checked against the parent node.
	 */
	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}
}
