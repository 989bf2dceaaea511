/*
 * Abstract base holding the text content shared by every message kind, so only its subclasses can
 * be instantiated.
 */
package cn.fenvilin.leke.notice.model;

import java.io.Serializable;

/**
 * 消息的基类；NoticeHelper.send 按子类（短信、邮件、站内信）选择发送通道
 */
public abstract class Message implements Serializable {

	private static final long serialVersionUID = -4620148325177215361L;

	// 消息内容
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
