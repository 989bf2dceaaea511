/*
 * In-site letter that adds recipient user ids and a title to the content inherited from Message;
 * setUserIds stores the given list itself, and getUserIds returns that same list.
 */
package cn.fenvilin.leke.notice.model;

import java.util.List;

/**
 * 站内信
 */
public class LetterMessage extends Message {

	private static final long serialVersionUID = -1339804417905288524L;

	// 收信的用户id
	private List<Long> userIds;
	// 标题
	private String title;

	public List<Long> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
