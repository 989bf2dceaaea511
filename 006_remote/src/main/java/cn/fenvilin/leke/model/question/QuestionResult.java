/*
 * Serializable result of answering one question. It holds totals for correctness, score and score
 * rate, a flag for whether the fix passed, several lists of AnswerResult entries (the current
 * answer, the displayed area, earlier records and successive fixes) and correction remarks.
 * Results for questions with parts nest through subs, the same way ScoredQuestion and QuestionDTO
 * nest. The totals are stored, not derived, so nothing here recomputes them from answerResults.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 一道题的作答结果
 */
public class QuestionResult implements Serializable {

	private static final long serialVersionUID = 6240115225936814430L;

	// 试题id
	private Long questionId;
	// 是否全对
	private Boolean totalIsRight;
	// 得分
	private BigDecimal totalResultScore;
	// 得分率
	private BigDecimal totalScoreRate;
	// 订正是否通过
	private Boolean isPassedFix;
	// 各空（选项）的作答
	private List<AnswerResult> answerResults;
	// 要显示在作答区的作答
	private List<AnswerResult> answerArea;
	// 要显示的历次作答记录
	private List<List<AnswerResult>> answerRecords;
	// 历次订正
	private List<List<AnswerResult>> bugfixs;
	// 批改评语
	private List<CorrectComment> correctComments;
	// 子题结果，与子题一一对应
	private List<QuestionResult> subs;

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	/**
	 * A boxed Boolean, so null is a third state beside true and false.
	 */
	public Boolean getTotalIsRight() {
		return totalIsRight;
	}

	public void setTotalIsRight(Boolean totalIsRight) {
		this.totalIsRight = totalIsRight;
	}

	public BigDecimal getTotalResultScore() {
		return totalResultScore;
	}

	public void setTotalResultScore(BigDecimal totalResultScore) {
		this.totalResultScore = totalResultScore;
	}

	/**
	 * The rate is stored beside the score; nothing here divides totalResultScore by a full score,
	 * so the two stay consistent only if whoever sets them keeps them so.
	 */
	public BigDecimal getTotalScoreRate() {
		return totalScoreRate;
	}

	public void setTotalScoreRate(BigDecimal totalScoreRate) {
		this.totalScoreRate = totalScoreRate;
	}

	/**
	 * Named getIsPassedFix and setIsPassedFix, so bean introspection exposes the property as
	 * isPassedFix.
	 */
	public Boolean getIsPassedFix() {
		return isPassedFix;
	}

	public void setIsPassedFix(Boolean isPassedFix) {
		this.isPassedFix = isPassedFix;
	}

	public List<AnswerResult> getAnswerResults() {
		return answerResults;
	}

	public void setAnswerResults(List<AnswerResult> answerResults) {
		this.answerResults = answerResults;
	}

	/**
	 * This list is held separately from answerResults, and the two may hold different entries or
	 * the same references.
	 */
	public List<AnswerResult> getAnswerArea() {
		return answerArea;
	}

	public void setAnswerArea(List<AnswerResult> answerArea) {
		this.answerArea = answerArea;
	}

	/**
	 * A nested list: the outer list has one inner list per record, and each inner list has one
	 * AnswerResult per blank or option.
	 */
	public List<List<AnswerResult>> getAnswerRecords() {
		return answerRecords;
	}

	public void setAnswerRecords(List<List<AnswerResult>> answerRecords) {
		this.answerRecords = answerRecords;
	}

	/**
	 * Same nesting as answerRecords, with one inner list per fix.
	 */
	public List<List<AnswerResult>> getBugfixs() {
		return bugfixs;
	}

	public void setBugfixs(List<List<AnswerResult>> bugfixs) {
		this.bugfixs = bugfixs;
	}

	public List<CorrectComment> getCorrectComments() {
		return correctComments;
	}

	public void setCorrectComments(List<CorrectComment> correctComments) {
		this.correctComments = correctComments;
	}

	/**
	 * Each element is another QuestionResult, so results for questions with parts can nest several
	 * levels.
	 */
	public List<QuestionResult> getSubs() {
		return subs;
	}

	public void setSubs(List<QuestionResult> subs) {
		this.subs = subs;
	}
}
