/*
 * Serializable link between a question and an official tag, made of a link id plus the tag's name
 * as a string, with no reference to the tag's own id. QuestionDTO exposes a list of these as tags.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题关联的官方标签
 */
public class QuestionOfficialTag implements Serializable {

	private static final long serialVersionUID = -7527866414641805489L;

	// 关联id
	private Long quesOfficialTagId;
	// 标签名称
	private String officialTagName;

	public Long getQuesOfficialTagId() {
		return quesOfficialTagId;
	}

	public void setQuesOfficialTagId(Long quesOfficialTagId) {
		this.quesOfficialTagId = quesOfficialTagId;
	}

	public String getOfficialTagName() {
		return officialTagName;
	}

	public void setOfficialTagName(String officialTagName) {
		this.officialTagName = officialTagName;
	}
}
