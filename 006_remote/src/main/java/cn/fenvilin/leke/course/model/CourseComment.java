/*
 * A serializable class whose body declares nothing but serialVersionUID.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 课程评价
 */
public class CourseComment implements Serializable {

	private static final long serialVersionUID = 451089395206748271L;

}
