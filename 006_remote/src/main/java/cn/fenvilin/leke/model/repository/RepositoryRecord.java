/*
 * Base display record for resources in the repository. It extends ResRecord, so it carries
 * resType, resId and the combined id(). It adds content, description, subject, type label and
 * icon, school, shelf flag, creator and four usage counters. Paper, question and other subclasses
 * put their own ids on top. Every field is a wrapper or reference with a plain accessor, so any of
 * them may be null.
 */
package cn.fenvilin.leke.model.repository;

import java.util.Date;

/**
 * 资源库记录：各类资源在资源库中的统一展示数据
 */
public class RepositoryRecord extends ResRecord {

	private static final long serialVersionUID = -6450682262781253668L;

	// 内容（标题或名称）
	private String content;
	// 描述
	private String description;
	// 科目名称
	private String subjectName;
	// 类型名称
	private String typeName;
	// 类型图标
	private String typeIcon;
	// 学校id
	private Long schoolId;
	// 是否上架（共享到资源库）
	private Boolean on;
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
	// 下载次数
	private Integer downCount;
	// 点赞次数
	private Integer praiseCount;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeIcon() {
		return typeIcon;
	}

	public void setTypeIcon(String typeIcon) {
		this.typeIcon = typeIcon;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	/**
	 * The bean property is named on; because the type is Boolean, an unset flag returns null
	 * rather than false.
	 */
	public Boolean getOn() {
		return on;
	}

	public void setOn(Boolean on) {
		this.on = on;
	}

	/**
	 * Creator id and name are stored separately and not checked against each other.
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
	 * Counters are Integer wrappers, so a missing count is null, not 0.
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

	/**
	 * downCount exists here but not on Workbook, which has used, favourite and praise counts only.
	 */
	public Integer getDownCount() {
		return downCount;
	}

	public void setDownCount(Integer downCount) {
		this.downCount = downCount;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
}
