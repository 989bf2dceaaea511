/*
 * Serializable type with no fields; only its version id is declared.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 题型规则
 */
public class QuestionTypeRule implements Serializable {

	private static final long serialVersionUID = 1793608379165149689L;
}
