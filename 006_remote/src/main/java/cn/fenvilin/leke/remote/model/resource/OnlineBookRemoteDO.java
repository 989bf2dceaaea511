/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.resource;

import java.io.Serializable;

/**
 * 在线预约
 */
public class OnlineBookRemoteDO implements Serializable {

	private static final long serialVersionUID = -1952814327431917048L;

}
