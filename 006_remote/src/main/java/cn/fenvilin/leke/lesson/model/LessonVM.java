/*
 * Carries no data; its body declares only serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 课堂展示数据
 */
public class LessonVM implements Serializable {

	private static final long serialVersionUID = 7490856064121674329L;

}
