/*
 * Implements UserDataAuthorityItem for a stage and subject pair that has no grade. The grade
 * getters are fixed to return null, so code reading items through the interface finds no grade on
 * these. The other four fields are plain, null until set.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;

/**
 * 学段科目：老师或研究员可教的一个学段与科目的组合，不含年级
 */
public class SchoolStageSubject implements UserDataAuthorityItem, Serializable {

	private static final long serialVersionUID = -20947738455386086L;

	// 学段id
	private Long schoolStageId;
	// 学段名称
	private String schoolStageName;
	// 科目id
	private Long subjectId;
	// 科目名称
	private String subjectName;

	/**
	 * Null until set. Nothing checks that the stage name matches this id.
	 */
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
	 * 学段科目不含年级，总是 null
	 */
	@Override
	public Long getGradeId() {
		return null;
	}

	/**
	 * 学段科目不含年级，总是 null
	 */
	@Override
	public String getGradeName() {
		return null;
	}
}
