/*
 * Publisher value with an id, a code and a name, each set and read through plain accessors with no
 * validation.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

/**
 * 出版社（教材版本）
 */
public class PressRemote implements Serializable {

	private static final long serialVersionUID = 1672618370195844649L;

	// 出版社id
	private Long pressId;
	// 出版社编码，列表按它排序
	private String pressCode;
	// 出版社名称
	private String pressName;

	public Long getPressId() {
		return pressId;
	}

	public void setPressId(Long pressId) {
		this.pressId = pressId;
	}

	public String getPressCode() {
		return pressCode;
	}

	/**
	 * The code is stored exactly as given, with no trimming or case change, so ordering by it
	 * compares the raw string.
	 */
	public void setPressCode(String pressCode) {
		this.pressCode = pressCode;
	}

	public String getPressName() {
		return pressName;
	}

	public void setPressName(String pressName) {
		this.pressName = pressName;
	}
}
