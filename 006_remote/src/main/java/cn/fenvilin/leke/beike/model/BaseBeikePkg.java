/*
 * Serializable bean for a lesson-prep package: id, name, description, school, listing flag,
 * creator and creation time. All fields are wrappers or references and stay null until set. There
 * is no logic beyond getters and setters.
 */
package cn.fenvilin.leke.beike.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 备课包
 */
public class BaseBeikePkg implements Serializable {

	private static final long serialVersionUID = -2081302197593055446L;

	// 备课包id
	private Long beikePkgId;
	// 备课包名称
	private String beikePkgName;
	// 描述
	private String description;
	// 学校id
	private Long schoolId;
	// 是否上架（共享到资源库）
	private Boolean on;
	// 创建人id
	private Long createdBy;
	// 创建时间
	private Date createdOn;

	public Long getBeikePkgId() {
		return beikePkgId;
	}

	public void setBeikePkgId(Long beikePkgId) {
		this.beikePkgId = beikePkgId;
	}

	public String getBeikePkgName() {
		return beikePkgName;
	}

	public void setBeikePkgName(String beikePkgName) {
		this.beikePkgName = beikePkgName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	/**
	 * A Boolean wrapper, so it can be null as well as true or false. Unboxing it without a check
	 * can throw.
	 */
	public Boolean getOn() {
		return on;
	}

	public void setOn(Boolean on) {
		this.on = on;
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
	 * Stores the given Date reference itself, so later changes to that Date show through this
	 * object.
	 */
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
