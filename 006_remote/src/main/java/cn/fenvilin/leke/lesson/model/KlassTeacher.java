/*
 * No fields or methods; just a serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 班级任课老师
 */
public class KlassTeacher implements Serializable {

	private static final long serialVersionUID = -7146097522418520393L;

}
