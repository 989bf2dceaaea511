/*
 * Serializable link between a question and a section, stored as a link id and a path string;
 * QuestionDTO keeps a list of these as sections.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题关联的章节
 */
public class QuestionSection implements Serializable {

	private static final long serialVersionUID = -6414563685533500250L;

	// 关联id
	private Long quesSectionId;
	// 章节路径
	private String path;

	public Long getQuesSectionId() {
		return quesSectionId;
	}

	public void setQuesSectionId(Long quesSectionId) {
		this.quesSectionId = quesSectionId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
