/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.user.model;

import java.io.Serializable;

/**
 * 班级聊天规则
 */
public class ChatRule implements Serializable {

	private static final long serialVersionUID = 781549366412041002L;

}
