/*
 * Serializable pair of a question type id and its display name; the two setters are independent,
 * so nothing keeps the name matched to the id.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 题型
 */
public class QuestionType implements Serializable {

	private static final long serialVersionUID = -1839461405935231116L;

	// 题型id
	private Long questionTypeId;
	// 题型名称
	private String questionTypeName;

	public Long getQuestionTypeId() {
		return questionTypeId;
	}

	public void setQuestionTypeId(Long questionTypeId) {
		this.questionTypeId = questionTypeId;
	}

	public String getQuestionTypeName() {
		return questionTypeName;
	}

	public void setQuestionTypeName(String questionTypeName) {
		this.questionTypeName = questionTypeName;
	}
}
