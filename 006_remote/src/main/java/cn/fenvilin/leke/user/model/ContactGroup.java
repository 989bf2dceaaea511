/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.user.model;

import java.io.Serializable;

/**
 * 通讯录分组
 */
public class ContactGroup implements Serializable {

	private static final long serialVersionUID = -1289438090135035297L;

}
