/*
 * Serializable bean for one courseware item: id, name, file kind, file address, school, creator
 * and creation time. Every field is a reference that starts null, and the class holds no logic.
 */
package cn.fenvilin.leke.beike.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 素材（课件）
 */
public class Courseware implements Serializable {

	private static final long serialVersionUID = 7080681262877320487L;

	// 素材id
	private Long coursewareId;
	// 素材名称
	private String name;
	// 文件种类，Types 中一个常量的名字，如 "PPT"
	private String type;
	// 文件地址
	private String fileUrl;
	// 学校id
	private Long schoolId;
	// 创建人id
	private Long createdBy;
	// 创建时间
	private Date createdOn;

	public Long getCoursewareId() {
		return coursewareId;
	}

	public void setCoursewareId(Long coursewareId) {
		this.coursewareId = coursewareId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns plain text. Types.valueOf turns it into the enum and throws on null or on a name
	 * that matches no constant.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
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
	 * Keeps the caller's Date reference rather than a copy.
	 */
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
