/*
 * Serializable school bean: id, name, second-level domain, the stage ids the school offers, and a
 * nature code. There is no logic, and every field starts null.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;

/**
 * 学校
 */
public class School implements Serializable {

	private static final long serialVersionUID = -5251847571554090099L;

	// 学校id
	private Long id;
	// 学校名称
	private String name;
	// 二级域名，如 abc.school.example 或 school.example/abc
	private String seconddomain;
	// 学校开设的学段id；为 null 表示尚未分配学段
	private Long[] schoolStageIds;
	// 学校性质；3 表示全量学校（可用全部学段科目）
	private Integer schoolNature;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSeconddomain() {
		return seconddomain;
	}

	public void setSeconddomain(String seconddomain) {
		this.seconddomain = seconddomain;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it alter this school.
	 */
	public Long[] getSchoolStageIds() {
		return schoolStageIds;
	}

	public void setSchoolStageIds(Long[] schoolStageIds) {
		this.schoolStageIds = schoolStageIds;
	}

	public Integer getSchoolNature() {
		return schoolNature;
	}

	/**
	 * A nullable Integer. Checking with Integer.valueOf(3).equals(getSchoolNature()) avoids
	 * unboxing null.
	 */
	public void setSchoolNature(Integer schoolNature) {
		this.schoolNature = schoolNature;
	}
}
