/*
 * Repository record for a paper: it adds the paper id, title, type, subjective flag, attachment
 * id, draft flag, status and source extension to RepositoryRecord's shared display fields. All of
 * these are wrapper or reference types, so each can be null when unset.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的试卷
 */
public class PaperRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = 6195699516483991342L;

	// 试卷id
	private Long paperId;
	// 标题
	private String title;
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
	// 答题卡原文件扩展名
	private String sourceExt;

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

	/**
	 * Type is a raw Integer; the setter accepts any value, not only the 1 or 2 listed on the
	 * field.
	 */
	public Integer getPaperType() {
		return paperType;
	}

	public void setPaperType(Integer paperType) {
		this.paperType = paperType;
	}

	public Boolean getSubjective() {
		return subjective;
	}

	public void setSubjective(Boolean subjective) {
		this.subjective = subjective;
	}

	public Long getPaperAttachmentId() {
		return paperAttachmentId;
	}

	public void setPaperAttachmentId(Long paperAttachmentId) {
		this.paperAttachmentId = paperAttachmentId;
	}

	/**
	 * Named getIsDraft to match the isDraft field, so bean introspection sees a property named
	 * isDraft; the Boolean may be null.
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

	public String getSourceExt() {
		return sourceExt;
	}

	public void setSourceExt(String sourceExt) {
		this.sourceExt = sourceExt;
	}
}
