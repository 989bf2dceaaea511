/*
 * Serializable base record of a question, holding its identity, position under a parent question,
 * type, classification ids, template text, flags, difficulty, provenance and usage counters.
 * QuestionDTO extends it with content and relations, so every field added here also appears in
 * each DTO. All values are boxed or reference types, so any of them may be null, and the creation
 * Date is stored and returned by reference.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 试题
 */
public class Question implements Serializable {

	/**
	 * Set explicitly, and QuestionDTO declares its own; changing either value makes earlier
	 * serialized forms of that class unreadable.
	 */
	private static final long serialVersionUID = -8762085561403795024L;

	// 试题id
	private Long questionId;
	// 父题id；非空表示这是子题
	private Long parentId;
	// 子题序号
	private Integer ord;
	// 题型id
	private Long questionTypeId;
	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 题目模板
	private String template;
	// 是否有子题
	private Boolean hasSub;
	// 是否主观题
	private Boolean subjective;
	// 是否手写题
	private Boolean handwritten;
	// 难度，0 到 1
	private BigDecimal difficulty;
	// 来源
	private String source;
	// 年份
	private Integer year;
	// 省份名称
	private String provinceName;
	// 来源试卷id
	private Long paperId;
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

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	/**
	 * A non-null value is the only marker of a sub-question; nothing here checks that ord is set
	 * at the same time.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * The order number is only meaningful for sub-questions, and is a boxed Integer that may be
	 * null.
	 */
	public Integer getOrd() {
		return ord;
	}

	public void setOrd(Integer ord) {
		this.ord = ord;
	}

	/**
	 * The type is held only as an id; no type object is attached here.
	 */
	public Long getQuestionTypeId() {
		return questionTypeId;
	}

	public void setQuestionTypeId(Long questionTypeId) {
		this.questionTypeId = questionTypeId;
	}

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

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	/**
	 * hasSub is kept here while the sub list lives in QuestionDTO, and neither class keeps the two
	 * consistent.
	 */
	public Boolean getHasSub() {
		return hasSub;
	}

	public void setHasSub(Boolean hasSub) {
		this.hasSub = hasSub;
	}

	public Boolean getSubjective() {
		return subjective;
	}

	public void setSubjective(Boolean subjective) {
		this.subjective = subjective;
	}

	/**
	 * Boxed Boolean, so null is possible beside true and false.
	 */
	public Boolean getHandwritten() {
		return handwritten;
	}

	public void setHandwritten(Boolean handwritten) {
		this.handwritten = handwritten;
	}

	/**
	 * The setter does not enforce the 0 to 1 range given on the field, so callers keep it; for
	 * example, 0.35. Compare values with compareTo, because BigDecimal.equals also compares scale.
	 */
	public BigDecimal getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(BigDecimal difficulty) {
		this.difficulty = difficulty;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * The year is a boxed Integer and may be null when the source gives none.
	 */
	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * Points from the question to one paper; ScoredQuestion points the other way, from a paper
	 * entry to a question through questionId.
	 */
	public Long getPaperId() {
		return paperId;
	}

	public void setPaperId(Long paperId) {
		this.paperId = paperId;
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

	/**
	 * The creator name is stored beside createdBy and is not looked up from it.
	 */
	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * Returns the same Date instance held in the field, so mutating it changes this question's
	 * creation time.
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/**
	 * The counters are boxed Integers, so null means unset and is distinct from 0.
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
