/*
 * Serializable course bean with an id and a CourseSale counter object. The CourseSale starts as a
 * fresh empty instance, so getSale returns non-null unless setSale(null) is called.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 课程；也以 JDK 序列化存进 Redis（CourseContext），所以其中的对象都要可序列化
 */
public class Course implements Serializable {

	private static final long serialVersionUID = 3902318870613350972L;

	// 课程id
	private Long courseId;
	// 浏览与销售计数；缓存里的计数字段会覆盖这里的值
	private CourseSale sale = new CourseSale();

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public CourseSale getSale() {
		return sale;
	}

	public void setSale(CourseSale sale) {
		this.sale = sale;
	}
}
