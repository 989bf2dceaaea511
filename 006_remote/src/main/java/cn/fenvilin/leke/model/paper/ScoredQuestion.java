/*
 * Serializable entry that assigns a score to one question within a paper. It is recursive: subs
 * holds further ScoredQuestion entries, so a question with parts forms a tree of scores. Per-blank
 * scores sit in answerScores beside the overall score.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 试卷中带分数的题目
 */
public class ScoredQuestion implements Serializable {

	private static final long serialVersionUID = 3801025676289947065L;

	// 试题id
	private Long questionId;
	// 题号
	private Integer ord;
	// 分数
	private BigDecimal score;
	// 各空分数；为 null 时平均分配
	private List<BigDecimal> answerScores;
	// 是否有子题
	private Boolean hasSub;
	// 是否主观题
	private Boolean subjective;
	// 子题，与试题的子题一一对应
	private List<ScoredQuestion> subs;

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	public Integer getOrd() {
		return ord;
	}

	public void setOrd(Integer ord) {
		this.ord = ord;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	/**
	 * Returns the list reference exactly as stored, including null; the even split described on
	 * the field is not performed by this getter.
	 */
	public List<BigDecimal> getAnswerScores() {
		return answerScores;
	}

	public void setAnswerScores(List<BigDecimal> answerScores) {
		this.answerScores = answerScores;
	}

	/**
	 * hasSub is a separate flag from subs, and nothing here checks that one agrees with the other.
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
	 * Each element is another ScoredQuestion, so the nesting can go several levels deep.
	 */
	public List<ScoredQuestion> getSubs() {
		return subs;
	}

	public void setSubs(List<ScoredQuestion> subs) {
		this.subs = subs;
	}
}
