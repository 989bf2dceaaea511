/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.incentive;

import java.io.Serializable;

/**
 * 聊天统计
 */
public class ChatStatDto implements Serializable {

	private static final long serialVersionUID = -8411913781913526162L;
}
