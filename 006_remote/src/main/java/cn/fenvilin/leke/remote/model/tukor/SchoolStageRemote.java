/*
 * Groups a stage name and id with its grade list and subject list in a serializable object.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;
import java.util.List;

/**
 * 学习阶段，比如初中、高中
 */
public class SchoolStageRemote implements Serializable {
	
	private static final long serialVersionUID = -3234650447298447671L;
	
	/**
	 * 阶段名称,如初中、高中
	 */
	private String schoolStageName;
	
	/**
	 * 年级的列表
	 */
	private List<GradeRemote> grades;
	/**
	 * 科目的列表
	 */
    private List<SubjectRemote> subjects;

	/**
	 * 编号
	 */
	private Long schoolStageId;

	public String getSchoolStageName() {
		return schoolStageName;
	}

	public void setSchoolStageName(String schoolStageName) {
		this.schoolStageName = schoolStageName;
	}

	public List<GradeRemote> getGrades() {
		return grades;
	}

	/**
	 * Stores the caller's list reference as-is, so later changes to that list show through
	 * getGrades. The same holds for subjects, and either list stays null until set.
	 */
	public void setGrades(List<GradeRemote> grades) {
		this.grades = grades;
	}

	public List<SubjectRemote> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<SubjectRemote> subjects) {
		this.subjects = subjects;
	}

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}
}
