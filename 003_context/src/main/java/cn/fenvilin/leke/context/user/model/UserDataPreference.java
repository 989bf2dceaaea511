/*
 * Plain bean holding a user's default school stage, subject and grade ids as boxed Long fields, so
 * each can stay null, with one getter and setter pair per field.
 */
package cn.fenvilin.leke.context.user.model;

/**
 * 用户数据默认偏好：默认的学段、学科和年级
 */
public class UserDataPreference {

	/**
	 * 学段id
	 */
	private Long schoolStageId;

	/**
	 * 学科id
	 */
	private Long subjectId;

	/**
	 * 年级id
	 */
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

	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}
}
