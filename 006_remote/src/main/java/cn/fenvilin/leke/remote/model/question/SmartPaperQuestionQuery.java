/*
 * Serializable type whose only member is its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

/**
 * 智能组卷查询条件
 */
public class SmartPaperQuestionQuery implements Serializable {

	private static final long serialVersionUID = 8820950224232981185L;

}
