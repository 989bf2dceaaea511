/*
 * Serializable option or blank of a question, holding an id, an order number, its content and a
 * correctness flag; QuestionDTO keeps a list of these.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 答案（选项或空）
 */
public class Answer implements Serializable {

	private static final long serialVersionUID = -459395395433896842L;

	// 答案id
	private Long answerId;
	// 序号
	private Integer ord;
	// 答案内容
	private String answerContent;
	// 是否正确选项
	private Boolean isCorrect;

	public Long getAnswerId() {
		return answerId;
	}

	public void setAnswerId(Long answerId) {
		this.answerId = answerId;
	}

	/**
	 * The order number is a boxed Integer, so sort with a null-aware comparator if entries may
	 * lack it.
	 */
	public Integer getOrd() {
		return ord;
	}

	public void setOrd(Integer ord) {
		this.ord = ord;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	/**
	 * Because the accessors are named getIsCorrect and setIsCorrect, JavaBeans introspection
	 * exposes the property as isCorrect rather than correct.
	 */
	public Boolean getIsCorrect() {
		return isCorrect;
	}

	public void setIsCorrect(Boolean isCorrect) {
		this.isCorrect = isCorrect;
	}
}
