/*
 * Serializable type with an empty body apart from serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 分组学生
 */
public class GroupStu implements Serializable {

	private static final long serialVersionUID = -3351120625456163313L;

}
