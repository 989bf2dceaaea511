/*
 * Serializable outline header with an id, a name, and school stage, subject and grade ids;
 * OutlineNode records point back to it through outlineId. It is a flat record and, unlike
 * OutlineNode, does not extend TreeNodeModel.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 大纲
 */
public class Outline implements Serializable {

	private static final long serialVersionUID = -4225635813530036146L;

	// 大纲id
	private Long outlineId;
	// 大纲名称
	private String outlineName;
	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 年级id
	private Long gradeId;

	public Long getOutlineId() {
		return outlineId;
	}

	public void setOutlineId(Long outlineId) {
		this.outlineId = outlineId;
	}

	public String getOutlineName() {
		return outlineName;
	}

	public void setOutlineName(String outlineName) {
		this.outlineName = outlineName;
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

	/**
	 * The grade id is a boxed Long and may be null when unset.
	 */
	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}
}
