/*
 * Subject value holding a Long id and a name, read and written through plain accessors; neither
 * field is checked, so both may be null.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 科目
 */
public class SubjectRemote implements Serializable {

	private static final long serialVersionUID = -2414486768433600131L;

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
