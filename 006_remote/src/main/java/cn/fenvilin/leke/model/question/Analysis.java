/*
 * Serializable wrapper around a single analysis text string; QuestionDTO holds one of these as its
 * analysis.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 解析
 */
public class Analysis implements Serializable {

	private static final long serialVersionUID = 3158549911194594715L;

	// 解析内容
	private String analysisContent;

	public String getAnalysisContent() {
		return analysisContent;
	}

	public void setAnalysisContent(String analysisContent) {
		this.analysisContent = analysisContent;
	}
}
