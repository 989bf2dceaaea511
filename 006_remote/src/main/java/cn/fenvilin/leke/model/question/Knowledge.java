/*
 * Knowledge-point node that inherits the parent link, ordering, nested-set bounds, children and
 * visitor support from TreeNodeModel, adding its own id, name, and school stage and subject ids.
 * Because the parent class is Serializable, this class is too, and its own serialVersionUID
 * governs its stream compatibility.
 */
package cn.fenvilin.leke.model.question;

import cn.fenvilin.leke.model.common.TreeNodeModel;

/**
 * 知识点（知识点树的节点）
 */
public class Knowledge extends TreeNodeModel {

	private static final long serialVersionUID = -1813550831559094975L;

	// 知识点id
	private Long knowledgeId;
	// 知识点名称
	private String knowledgeName;
	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;

	/**
	 * This id is separate from the inherited parentId, which points to another node's id.
	 */
	public Long getKnowledgeId() {
		return knowledgeId;
	}

	public void setKnowledgeId(Long knowledgeId) {
		this.knowledgeId = knowledgeId;
	}

	public String getKnowledgeName() {
		return knowledgeName;
	}

	public void setKnowledgeName(String knowledgeName) {
		this.knowledgeName = knowledgeName;
	}

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}
}
