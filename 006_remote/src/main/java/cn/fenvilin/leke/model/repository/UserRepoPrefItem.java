/*
 * Serializable set of four nullable Long ids: stage, subject, textbook and outline.
 * UserRepoPrefItemDTO carries these same ids together with display names and a press id and name.
 */
package cn.fenvilin.leke.model.repository;

import java.io.Serializable;

/**
 * 用户在资源库中最近选择的学段、科目、教材和大纲
 */
public class UserRepoPrefItem implements Serializable {

	private static final long serialVersionUID = 8628137375595992109L;

	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 教材id
	private Long materialId;
	// 大纲id
	private Long outlineId;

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

	/**
	 * Textbook and outline ids are independent; nothing checks that the outline fits the textbook.
	 */
	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public Long getOutlineId() {
		return outlineId;
	}

	public void setOutlineId(Long outlineId) {
		this.outlineId = outlineId;
	}
}
