/*
 * Serializable textbook filter with three optional Long criteria; the wrapper types let each
 * criterion stay null, and the setters store values unchanged.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 教材过滤条件；为 null 的条件不过滤
 */
public class MaterialFilter implements Serializable {

	private static final long serialVersionUID = -4554857200659770999L;

	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 出版社id
	private Long pressId;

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

	/**
	 * Press id is the criterion this filter has and OutlineFilter lacks, since that class uses a
	 * grade id instead.
	 */
	public Long getPressId() {
		return pressId;
	}

	public void setPressId(Long pressId) {
		this.pressId = pressId;
	}
}
