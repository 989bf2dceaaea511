/*
 * Serializable type whose only member is its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

/**
 * 学校题目贡献统计
 */
public class SchoolQuestionContribution implements Serializable {

	private static final long serialVersionUID = 3080716296218933058L;

}
