/*
 * Query bean for classes, holding a user, a current role, a school and a class type. All four are
 * wrappers that start null, so any of them may be left unset.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 班级查询条件
 */
public class ClazzQuery implements Serializable {

	private static final long serialVersionUID = 7180698371445000291L;

	// 用户id
	private Long userId;
	// 用户当前角色id
	private Long roleId;
	// 学校id
	private Long schoolId;
	// 班级类型：Clazz.CLAZZ_ORGAN 或 Clazz.CLAZZ_VIRTUAL
	private Integer type;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Accepts any Integer. Nothing here checks it against Clazz.CLAZZ_ORGAN or CLAZZ_VIRTUAL.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
}
