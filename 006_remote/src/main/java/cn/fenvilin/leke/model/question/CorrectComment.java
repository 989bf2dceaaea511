/*
 * Serializable correction remark holding a type string, a link and a text, each stored exactly as
 * set; QuestionResult keeps a list of these.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 批改评语
 */
public class CorrectComment implements Serializable {

	private static final long serialVersionUID = 5384195191173162488L;

	// 类型：audio（语音）、micro（微课链接），其余为文字
	private String type;
	// 链接
	private String link;
	// 文字
	private String text;

	/**
	 * The type is a String, so compare it with equals, not ==.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
