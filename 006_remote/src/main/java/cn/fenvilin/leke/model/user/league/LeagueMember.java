/*
 * Serializable value naming one member school by id; the boxed Long stays null until setSchoolId
 * is called.
 */
package cn.fenvilin.leke.model.user.league;

import java.io.Serializable;

/**
 * 联盟成员学校
 */
public class LeagueMember implements Serializable {

	private static final long serialVersionUID = 2110399970051144323L;

	// 成员学校id
	private Long schoolId;

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}
}
