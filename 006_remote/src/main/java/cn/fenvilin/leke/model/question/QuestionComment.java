/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题评论
 */
public class QuestionComment implements Serializable {

	private static final long serialVersionUID = 4888651534455851172L;
}
