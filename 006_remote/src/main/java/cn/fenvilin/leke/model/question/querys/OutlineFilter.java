/*
 * Serializable outline filter with stage, subject and grade ids held as Long wrappers, so any of
 * them can stay null; the setters do no checks.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 大纲过滤条件；为 null 的条件不过滤
 */
public class OutlineFilter implements Serializable {

	private static final long serialVersionUID = -9110130125776630175L;

	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 年级id
	private Long gradeId;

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
	 * Grade id takes the place of MaterialFilter's press id; the stage and subject fields match
	 * that class.
	 */
	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}
}
