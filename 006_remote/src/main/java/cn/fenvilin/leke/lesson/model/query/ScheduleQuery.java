/*
 * Serializable class with no fields besides serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model.query;

import java.io.Serializable;

/**
 * 课表查询条件
 */
public class ScheduleQuery implements Serializable {

	private static final long serialVersionUID = -8922378260614753658L;

}
