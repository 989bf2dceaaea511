/*
 * User subtype for a student; it adds no fields to User.
 */
package cn.fenvilin.leke.model.user;

/**
 * 学生
 */
public class Student extends User {

	private static final long serialVersionUID = 9111873557477853451L;
}
