/*
 * User subtype holding the SchoolStageSubject list a researcher covers; Teacher declares the same
 * field type, but the two share no parent other than User.
 */
package cn.fenvilin.leke.model.user;

import cn.fenvilin.leke.model.base.SchoolStageSubject;

import java.util.List;

/**
 * 研究员
 */
public class Researcher extends User {

	private static final long serialVersionUID = 6593302107649999745L;

	// 研究员负责的学段科目
	private List<SchoolStageSubject> schoolStageSubjects;

	public List<SchoolStageSubject> getSchoolStageSubjects() {
		return schoolStageSubjects;
	}

	public void setSchoolStageSubjects(List<SchoolStageSubject> schoolStageSubjects) {
		this.schoolStageSubjects = schoolStageSubjects;
	}
}
