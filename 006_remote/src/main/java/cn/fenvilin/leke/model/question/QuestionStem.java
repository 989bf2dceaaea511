/*
 * Serializable holder for a single stem string, read and written through a plain getter and setter
 * pair.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 题干
 */
public class QuestionStem implements Serializable {

	private static final long serialVersionUID = -685407000308616348L;

	// 题干内容
	private String stemContent;

	public String getStemContent() {
		return stemContent;
	}

	public void setStemContent(String stemContent) {
		this.stemContent = stemContent;
	}
}
