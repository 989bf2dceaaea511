/*
 * Serializable type whose only member is its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

/**
 * 智能组卷的题型数量
 */
public class SmartPaperQueTypeQuantity implements Serializable {

	private static final long serialVersionUID = 1580762096515721136L;

}
