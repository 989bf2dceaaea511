/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题纠错反馈
 */
public class QuestionFeedback implements Serializable {

	private static final long serialVersionUID = -521742344256303705L;
}
