/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题点赞
 */
public class QuestionPraise implements Serializable {

	private static final long serialVersionUID = -6424511415264489541L;
}
