/*
 * Serializable result for one blank or option, holding the submitted content, a right flag, the
 * score earned, the content after correction and a source code. QuestionResult holds lists of
 * these for the current answer, the answer area, past records and fixes.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 一个空（选项）的作答
 */
public class AnswerResult implements Serializable {

	private static final long serialVersionUID = 1139737439997040781L;

	// 作答内容；选择题为所选答案id
	private String myAnswer;
	// 是否正确
	private Boolean isRight;
	// 得分
	private BigDecimal resultScore;
	// 批改后的内容
	private String correctContent;
	// 作答来源；4 为答题卡
	private Integer answerSource;

	public String getMyAnswer() {
		return myAnswer;
	}

	public void setMyAnswer(String myAnswer) {
		this.myAnswer = myAnswer;
	}

	/**
	 * Named getIsRight and setIsRight, so bean introspection exposes the property as isRight; the
	 * Boolean may also be null.
	 */
	public Boolean getIsRight() {
		return isRight;
	}

	public void setIsRight(Boolean isRight) {
		this.isRight = isRight;
	}

	/**
	 * The score is a BigDecimal, so compare it with compareTo rather than equals when scales may
	 * differ; for example, 2.0 and 2.00 are equal under compareTo but not under equals.
	 */
	public BigDecimal getResultScore() {
		return resultScore;
	}

	public void setResultScore(BigDecimal resultScore) {
		this.resultScore = resultScore;
	}

	public String getCorrectContent() {
		return correctContent;
	}

	public void setCorrectContent(String correctContent) {
		this.correctContent = correctContent;
	}

	/**
	 * Returned as a raw integer code; this class does not validate it against the value listed on
	 * the field.
	 */
	public Integer getAnswerSource() {
		return answerSource;
	}

	public void setAnswerSource(Integer answerSource) {
		this.answerSource = answerSource;
	}
}
