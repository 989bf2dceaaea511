/*
 * User subtype for a head teacher that adds no fields of its own.
 */
package cn.fenvilin.leke.model.user;

/**
 * 班主任
 */
public class HeaderTeacher extends User {

	private static final long serialVersionUID = -8847968900165847263L;
}
