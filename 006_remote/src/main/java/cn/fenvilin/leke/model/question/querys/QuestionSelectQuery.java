/*
 * Serializable query type with no fields; it carries no conditions.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 随机选题条件
 */
public class QuestionSelectQuery implements Serializable {

	private static final long serialVersionUID = -3104015965710900777L;
}
