/*
 * Repository record for one question: it adds the question id, type id, template, three Boolean
 * flags, a source label and the source paper id to RepositoryRecord. The flags are wrappers, so
 * unset means null rather than false.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的试题
 */
public class QuestionRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = 2890038015046943060L;

	// 试题id
	private Long questionId;
	// 题型id
	private Long questionTypeId;
	// 题目模板
	private String template;
	// 是否有子题
	private Boolean hasSub;
	// 是否主观题
	private Boolean subjective;
	// 是否手写题
	private Boolean handwritten;
	// 来源；来自试卷时为试卷标题
	private String source;
	// 来源试卷id
	private Long paperId;

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	public Long getQuestionTypeId() {
		return questionTypeId;
	}

	public void setQuestionTypeId(Long questionTypeId) {
		this.questionTypeId = questionTypeId;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public Boolean getHasSub() {
		return hasSub;
	}

	public void setHasSub(Boolean hasSub) {
		this.hasSub = hasSub;
	}

	/**
	 * Boolean wrappers like this one should be tested with Boolean.TRUE.equals(...) or a null
	 * check, since unboxing a null throws NullPointerException.
	 */
	public Boolean getSubjective() {
		return subjective;
	}

	public void setSubjective(Boolean subjective) {
		this.subjective = subjective;
	}

	public Boolean getHandwritten() {
		return handwritten;
	}

	public void setHandwritten(Boolean handwritten) {
		this.handwritten = handwritten;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Related in meaning to source, but the two setters are independent and nothing enforces the
	 * pairing.
	 */
	public Long getPaperId() {
		return paperId;
	}

	public void setPaperId(Long paperId) {
		this.paperId = paperId;
	}
}
