/*
 * Grade value that carries its own id and name together with the id and name of the school stage
 * it belongs to, so one object answers both lookups.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 年级
 */
public class GradeRemote implements Serializable {

	private static final long serialVersionUID = -872555211698967269L;

	// 年级id
	private Long gradeId;
	// 年级名称
	private String gradeName;
	// 所属学段id
	private Long schoolStageId;
	// 所属学段名称
	private String schoolStageName;

	public Long getGradeId() {
		return gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	/**
	 * Stage id and stage name are set independently, and nothing keeps them consistent, so a
	 * caller that fills one should also fill the other.
	 */
	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}

	public String getSchoolStageName() {
		return schoolStageName;
	}

	public void setSchoolStageName(String schoolStageName) {
		this.schoolStageName = schoolStageName;
	}
}
