package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 官方标签
 */
public class OfficialTag implements Serializable {

	private static final long serialVersionUID = -3697685664865604385L;

	// 标签id
	private Long officialTagId;

	public Long getOfficialTagId() {
		return officialTagId;
	}

	public void setOfficialTagId(Long officialTagId) {
		this.officialTagId = officialTagId;
	}
}
