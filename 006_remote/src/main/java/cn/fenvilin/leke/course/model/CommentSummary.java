/*
 * Serializable type carrying no data; only serialVersionUID is declared.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 课程评价汇总
 */
public class CommentSummary implements Serializable {

	private static final long serialVersionUID = -8358097137101631660L;

}
