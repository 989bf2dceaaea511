/*
 * Serializable container for a paper's content: a list of question groups and a total score held
 * as a BigDecimal.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 试卷内容
 */
public class PaperDetail implements Serializable {

	private static final long serialVersionUID = -8869514664295740958L;

	// 大题
	private List<QuestionGroup> groups;
	// 总分
	private BigDecimal totalScore;

	public List<QuestionGroup> getGroups() {
		return groups;
	}

	public void setGroups(List<QuestionGroup> groups) {
		this.groups = groups;
	}

	/**
	 * The total is stored, not computed; nothing here sums the group scores, so it can differ from
	 * them unless the caller keeps the two in step.
	 */
	public BigDecimal getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(BigDecimal totalScore) {
		this.totalScore = totalScore;
	}
}
