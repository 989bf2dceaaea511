/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.user;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ReceiverAddressRemote implements Serializable {

	private static final long serialVersionUID = 2303218577768497778L;

}
