/*
 * Serializable tag record with an id and a name. QuestionOfficialTag carries the same name field
 * together with its own link id, not this tag's id.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 官方标签
 */
public class OfficialTag implements Serializable {

	private static final long serialVersionUID = -3697685664865604385L;

	// 标签id
	private Long officialTagId;
	// 标签名称
	private String officialTagName;

	public Long getOfficialTagId() {
		return officialTagId;
	}

	public void setOfficialTagId(Long officialTagId) {
		this.officialTagId = officialTagId;
	}

	public String getOfficialTagName() {
		return officialTagName;
	}

	public void setOfficialTagName(String officialTagName) {
		this.officialTagName = officialTagName;
	}
}
