/*
 * Serializable transfer object for one paper. It combines the header fields, creator details and
 * usage counters with two nested objects: an attachment describing a converted file, and a detail
 * holding the question groups and the total score. Fields are boxed types, so every flag and
 * counter can be null, and callers must treat null separately from false or zero. Getters and
 * setters pass references straight through, so the nested objects and the creation Date are shared
 * with whoever set or reads them.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;
import java.util.Date;

/**
 * 试卷
 */
public class PaperDTO implements Serializable {

	/**
	 * Fixed stream version id; changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4168767247680503218L;

	// 试卷id
	private Long paperId;
	// 标题
	private String title;
	// 描述
	private String description;
	// 科目名称
	private String subjectName;
	// 试卷类型：1 测试卷，2 答题卡
	private Integer paperType;
	// 是否含主观题
	private Boolean subjective;
	// 答题卡附件id
	private Long paperAttachmentId;
	// 是否草稿
	private Boolean isDraft;
	// 试卷状态
	private Integer paperStatus;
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
	// 答题卡附件
	private PaperAttachment attachment;
	// 试卷内容（大题与小题）
	private PaperDetail detail;

	public Long getPaperId() {
		return paperId;
	}

	public void setPaperId(Long paperId) {
		this.paperId = paperId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	/**
	 * Returned exactly as stored; this class does not check the code against the values listed on
	 * the field.
	 */
	public Integer getPaperType() {
		return paperType;
	}

	public void setPaperType(Integer paperType) {
		this.paperType = paperType;
	}

	/**
	 * This is a paper-level flag stored on its own; nothing here derives it from the subjective
	 * flags of the groups or questions in detail.
	 */
	public Boolean getSubjective() {
		return subjective;
	}

	public void setSubjective(Boolean subjective) {
		this.subjective = subjective;
	}

	/**
	 * The attachment id and the attachment object are held independently, so setting one never
	 * updates the other.
	 */
	public Long getPaperAttachmentId() {
		return paperAttachmentId;
	}

	public void setPaperAttachmentId(Long paperAttachmentId) {
		this.paperAttachmentId = paperAttachmentId;
	}

	/**
	 * Because the accessors are named getIsDraft and setIsDraft, JavaBeans introspection exposes
	 * the property as isDraft rather than draft.
	 */
	public Boolean getIsDraft() {
		return isDraft;
	}

	public void setIsDraft(Boolean isDraft) {
		this.isDraft = isDraft;
	}

	public Integer getPaperStatus() {
		return paperStatus;
	}

	public void setPaperStatus(Integer paperStatus) {
		this.paperStatus = paperStatus;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	/**
	 * Bean introspection maps getOn and setOn to a property named on; because the type is Boolean,
	 * null is a third state beside true and false.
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

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * Returns the same Date instance held in the field, so mutating it changes this paper's
	 * creation time.
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * The counters are boxed Integers, so null means unset and is distinct from a count of 0.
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

	/**
	 * Returns the shared attachment object; its destPath and page count are read from that object,
	 * not copied here.
	 */
	public PaperAttachment getAttachment() {
		return attachment;
	}

	public void setAttachment(PaperAttachment attachment) {
		this.attachment = attachment;
	}

	/**
	 * The detail carries its own totalScore, which is independent of any counter or flag on this
	 * object.
	 */
	public PaperDetail getDetail() {
		return detail;
	}

	public void setDetail(PaperDetail detail) {
		this.detail = detail;
	}
}
