/*
 * Serializable link between a question and a knowledge point, held as a link id and a path string;
 * QuestionDTO keeps a list of these. The path is stored as given and is not parsed here.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题关联的知识点
 */
public class QuestionKnowledge implements Serializable {

	private static final long serialVersionUID = 4695157827217964925L;

	// 关联id
	private Long quesKnowledgeId;
	// 知识点路径
	private String path;

	public Long getQuesKnowledgeId() {
		return quesKnowledgeId;
	}

	public void setQuesKnowledgeId(Long quesKnowledgeId) {
		this.quesKnowledgeId = quesKnowledgeId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
