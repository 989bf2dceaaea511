/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.incentive;

import java.io.Serializable;

/**
 * 激励类型
 */
public class IncentiveType implements Serializable {

	private static final long serialVersionUID = -6504768451751051100L;
}
