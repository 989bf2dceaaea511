/*
 * A User subtype that also holds the list of GradeSubject entries the checker is responsible for;
 * the getter returns the stored list as it is.
 */
package cn.fenvilin.leke.model.user;

import cn.fenvilin.leke.model.base.GradeSubject;

import java.util.List;

/**
 * 审核员
 */
public class Checker extends User {

	private static final long serialVersionUID = 3977075250484394129L;

	// 审核员负责的年级科目
	private List<GradeSubject> gradeSubjects;

	public List<GradeSubject> getGradeSubjects() {
		return gradeSubjects;
	}

	public void setGradeSubjects(List<GradeSubject> gradeSubjects) {
		this.gradeSubjects = gradeSubjects;
	}
}
