/*
 * Serializable textbook record with its id and name, the publisher's id and name, and school stage
 * and subject ids. Unlike the node types in this package, it does not extend TreeNodeModel;
 * MaterialNode refers to it through its materialId field.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 教材
 */
public class Material implements Serializable {

	private static final long serialVersionUID = -2667806182405491164L;

	// 教材id
	private Long materialId;
	// 教材名称
	private String materialName;
	// 出版社id
	private Long pressId;
	// 出版社名称
	private String pressName;
	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;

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
	 * The publisher id and name are stored separately, and this class does not keep them
	 * consistent with each other.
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

	/**
	 * The school stage and subject ids are boxed Longs, so they may be null until set.
	 */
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
}
