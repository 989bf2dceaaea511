/*
 * Serializable bean implementing UserDataAuthorityItem for one stage, subject and grade, each held
 * as an id and a name. It has no logic. Unlike SchoolStageSubject, its grade getters return stored
 * fields rather than fixed nulls.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;

/**
 * 年级科目：审核员可审的一个年级与科目的组合，带所属学段
 */
public class GradeSubject implements UserDataAuthorityItem, Serializable {

	private static final long serialVersionUID = -6828699735334895416L;

	// 学段id
	private Long schoolStageId;
	// 学段名称
	private String schoolStageName;
	// 科目id
	private Long subjectId;
	// 科目名称
	private String subjectName;
	// 年级id
	private Long gradeId;
	// 年级名称
	private String gradeName;

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}

	public String getSchoolStageName() {
		return schoolStageName;
	}

	public void setSchoolStageName(String schoolStageName) {
		this.schoolStageName = schoolStageName;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * Returns the stored field, which is null until setGradeId is called. A null here therefore
	 * looks the same as the fixed null from SchoolStageSubject.
	 */
	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	/**
	 * Null until setGradeName is called, and independent of the grade id; nothing keeps the two
	 * consistent.
	 */
	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
}
