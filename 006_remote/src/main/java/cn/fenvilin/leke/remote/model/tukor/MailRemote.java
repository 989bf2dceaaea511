/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 邮件
 */
public class MailRemote implements Serializable {

	private static final long serialVersionUID = -9177818304188285392L;

}
