/*
 * Serializable group of scored questions with a title, a group score, a subjective flag and the
 * question list; PaperDetail holds a list of these.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 大题
 */
public class QuestionGroup implements Serializable {

	private static final long serialVersionUID = 3189087822567945446L;

	// 大题标题
	private String groupTitle;
	// 大题分数
	private BigDecimal score;
	// 是否主观题组
	private Boolean subjective;
	// 题目
	private List<ScoredQuestion> questions;

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	/**
	 * The group score is stored independently of the questions' own scores, and no code here keeps
	 * the two equal.
	 */
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	/**
	 * The flag is a boxed Boolean, so null is possible alongside true and false.
	 */
	public Boolean getSubjective() {
		return subjective;
	}

	public void setSubjective(Boolean subjective) {
		this.subjective = subjective;
	}

	/**
	 * Returns the list reference as stored; entries may themselves contain sub-entries through
	 * ScoredQuestion.subs.
	 */
	public List<ScoredQuestion> getQuestions() {
		return questions;
	}

	public void setQuestions(List<ScoredQuestion> questions) {
		this.questions = questions;
	}
}
