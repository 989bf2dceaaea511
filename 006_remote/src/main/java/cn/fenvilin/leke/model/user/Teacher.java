/*
 * User subtype with the teacher's own list of SchoolStageSubject entries; the getter hands back
 * the stored list itself, so changes made through it affect this teacher.
 */
package cn.fenvilin.leke.model.user;

import cn.fenvilin.leke.model.base.SchoolStageSubject;

import java.util.List;

/**
 * 老师
 */
public class Teacher extends User {

	private static final long serialVersionUID = -1770242838480594028L;

	// 老师专属的学段科目
	private List<SchoolStageSubject> schoolStageSubjects;

	public List<SchoolStageSubject> getSchoolStageSubjects() {
		return schoolStageSubjects;
	}

	public void setSchoolStageSubjects(List<SchoolStageSubject> schoolStageSubjects) {
		this.schoolStageSubjects = schoolStageSubjects;
	}
}
