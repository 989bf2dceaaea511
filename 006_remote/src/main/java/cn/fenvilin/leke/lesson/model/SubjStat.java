/*
 * Declares serialVersionUID alone, with no statistics fields.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 课单统计
 */
public class SubjStat implements Serializable {

	private static final long serialVersionUID = -6201538777520490193L;

}
