/*
 * Serializable display form of a repository preference: stage, subject, textbook, press and
 * outline each have an id and a name in separate fields. It mirrors UserRepoPrefItem's ids and
 * adds the press pair and all the names. No method fills a name from its id, so callers must set
 * both sides of each pair.
 */
package cn.fenvilin.leke.model.repository;

import java.io.Serializable;

/**
 * 用户资源库偏好的展示数据（id 与名称）
 */
public class UserRepoPrefItemDTO implements Serializable {

	private static final long serialVersionUID = -8041341014073634209L;

	// 学段id
	private Long schoolStageId;
	// 学段名称
	private String schoolStageName;
	// 科目id
	private Long subjectId;
	// 科目名称
	private String subjectName;
	// 教材id
	private Long materialId;
	// 教材名称
	private String materialName;
	// 出版社id
	private Long pressId;
	// 出版社名称
	private String pressName;
	// 大纲id
	private Long outlineId;
	// 大纲名称
	private String outlineName;

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}

	/**
	 * Each name getter returns what was stored; a null name beside a set id means the name was
	 * never filled in.
	 */
	public String getSchoolStageName() {
		return schoolStageName;
	}

	public void setSchoolStageName(String schoolStageName) {
		this.schoolStageName = schoolStageName;
	}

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

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	/**
	 * Press id and name exist only here, not in UserRepoPrefItem.
	 */
	public Long getPressId() {
		return pressId;
	}

	public void setPressId(Long pressId) {
		this.pressId = pressId;
	}

	public String getPressName() {
		return pressName;
	}

	public void setPressName(String pressName) {
		this.pressName = pressName;
	}

	public Long getOutlineId() {
		return outlineId;
	}

	public void setOutlineId(Long outlineId) {
		this.outlineId = outlineId;
	}

	/**
	 * Like the other names, this is independent of outlineId and is not looked up from it.
	 */
	public String getOutlineName() {
		return outlineName;
	}

	public void setOutlineName(String outlineName) {
		this.outlineName = outlineName;
	}
}
