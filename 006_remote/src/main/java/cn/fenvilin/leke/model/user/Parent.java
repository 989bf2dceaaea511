/*
 * User subtype adding the parent's children as a list of Student objects, which are themselves
 * User subtypes.
 */
package cn.fenvilin.leke.model.user;

import java.util.List;

/**
 * 家长
 */
public class Parent extends User {

	private static final long serialVersionUID = -5528525073087936792L;

	// 家长的孩子
	private List<Student> students;

	public List<Student> getStudents() {
		return students;
	}

	public void setStudents(List<Student> students) {
		this.students = students;
	}
}
