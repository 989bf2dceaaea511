/*
 * SMS form of Message that adds only the target phone numbers, held as the very list passed in.
 */
package cn.fenvilin.leke.notice.model;

import java.util.List;

/**
 * 短信
 */
public class SmsMessage extends Message {

	private static final long serialVersionUID = 2213754602957161590L;

	// 接收短信的手机号
	private List<String> phones;

	public List<String> getPhones() {
		return phones;
	}

	public void setPhones(List<String> phones) {
		this.phones = phones;
	}
}
