/*
 * Email form of Message that adds recipient addresses and a subject to the inherited content; the
 * address list is held by reference, exactly as passed to setEmails.
 */
package cn.fenvilin.leke.notice.model;

import java.util.List;

/**
 * 邮件
 */
public class MailMessage extends Message {

	private static final long serialVersionUID = 7925801473285619066L;

	// 收件人邮箱
	private List<String> emails;
	// 邮件主题
	private String subject;

	public List<String> getEmails() {
		return emails;
	}

	public void setEmails(List<String> emails) {
		this.emails = emails;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
