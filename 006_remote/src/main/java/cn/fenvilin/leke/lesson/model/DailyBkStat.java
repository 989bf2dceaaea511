/*
 * Declares only serialVersionUID; carries no statistics fields.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 每日备课统计
 */
public class DailyBkStat implements Serializable {

	private static final long serialVersionUID = 7731336816235281766L;

}
