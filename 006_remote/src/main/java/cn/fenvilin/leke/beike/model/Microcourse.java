/*
 * Serializable bean for a micro-course: id, name, thumbnail address, school, creator and creation
 * time. There is no logic, and every field starts null.
 */
package cn.fenvilin.leke.beike.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 微课
 */
public class Microcourse implements Serializable {

	private static final long serialVersionUID = 2585025843356594916L;

	// 微课id
	private Long microcourseId;
	// 微课名称
	private String microcourseName;
	// 缩略图地址
	private String thumbnail;
	// 学校id
	private Long schoolId;
	// 创建人id
	private Long createdBy;
	// 创建时间
	private Date createdOn;

	public Long getMicrocourseId() {
		return microcourseId;
	}

	public void setMicrocourseId(Long microcourseId) {
		this.microcourseId = microcourseId;
	}

	public String getMicrocourseName() {
		return microcourseName;
	}

	public void setMicrocourseName(String microcourseName) {
		this.microcourseName = microcourseName;
	}

	/**
	 * Holds an address string as given; nothing here checks its form.
	 */
	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * Stores the Date reference itself, not a copy.
	 */
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
