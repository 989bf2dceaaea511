/*
 * Declares only a serialVersionUID; it has no fields or methods.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 课程组合
 */
public class Combination implements Serializable {

	private static final long serialVersionUID = 282771888853371245L;

}
