/*
 * Serializable bean describing one workbook: its identity, descriptive text, owning school,
 * creator and usage counters. Each value sits in its own private field with a plain getter and
 * setter. No setter validates or derives anything, so every value is exactly what the last caller
 * stored, and any field may be null.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;
import java.util.Date;

/**
 * 习题册
 */
public class Workbook implements Serializable {

	/**
	 * Changing this fixed version makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 4071575849961066878L;

	// 习题册id
	private Long workbookId;
	// 习题册名称
	private String workbookName;
	// 描述
	private String description;
	// 科目名称
	private String subjectName;
	// 封面地址
	private String photoUrl;
	// 学校id
	private Long schoolId;
	// 创建人id
	private Long createdBy;
	// 创建人姓名
	private String creatorName;
	// 创建时间
	private Date createdOn;
	// 使用次数
	private Integer usedCount;
	// 收藏次数
	private Integer favCount;
	// 点赞次数
	private Integer praiseCount;

	public Long getWorkbookId() {
		return workbookId;
	}

	public void setWorkbookId(Long workbookId) {
		this.workbookId = workbookId;
	}

	public String getWorkbookName() {
		return workbookName;
	}

	public void setWorkbookName(String workbookName) {
		this.workbookName = workbookName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	/**
	 * createdBy and creatorName are set separately; nothing here keeps the name in step with the
	 * id.
	 */
	public Long getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * Counters are Integer rather than int, so an unset count reads as null, not 0; callers doing
	 * arithmetic must handle that before unboxing.
	 */
	public Integer getUsedCount() {
		return usedCount;
	}

	public void setUsedCount(Integer usedCount) {
		this.usedCount = usedCount;
	}

	public Integer getFavCount() {
		return favCount;
	}

	public void setFavCount(Integer favCount) {
		this.favCount = favCount;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
}
