/*
 * No query fields are declared, only serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model.query;

import java.io.Serializable;

/**
 * 课堂查询条件
 */
public class LessonQuery implements Serializable {

	private static final long serialVersionUID = 6536014909150008618L;

}
