/*
 * Serializable class that declares only its serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 课堂
 */
public class Lesson implements Serializable {

	private static final long serialVersionUID = -2559392415705027654L;

}
