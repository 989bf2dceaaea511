/*
 * Serializable class holding no fields beyond serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 课程统计
 */
public class CourseStat implements Serializable {

	private static final long serialVersionUID = -1448365887213996460L;

}
