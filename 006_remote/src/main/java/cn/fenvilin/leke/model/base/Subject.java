/*
 * Serializable bean holding a subject id and name; both null until set.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;

/**
 * 科目
 */
public class Subject implements Serializable {

	private static final long serialVersionUID = -3203442871389216741L;

	// 科目id
	private Long subjectId;
	// 科目名称
	private String subjectName;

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
}
