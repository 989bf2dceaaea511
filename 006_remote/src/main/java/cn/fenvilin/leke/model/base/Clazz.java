/*
 * Serializable class bean with an id, a name and a type code. It also has two shared Integer
 * constants for the type: 1 for an administrative class and 2 for a virtual class.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;

/**
 * 班级
 */
public class Clazz implements Serializable {

	private static final long serialVersionUID = -3893422520538874898L;

	/**
	 * 班级类型：行政班
	 */
	public static final Integer CLAZZ_ORGAN = 1;

	/**
	 * 班级类型：虚拟班（如课程班），班级选择默认查询此类型
	 */
	public static final Integer CLAZZ_VIRTUAL = 2;

	// 班级id
	private Long classId;
	// 班级名称
	private String className;
	// 班级类型：CLAZZ_ORGAN 或 CLAZZ_VIRTUAL
	private Integer type;

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Stores any Integer, including null. Comparing with CLAZZ_ORGAN.equals(type) avoids unboxing
	 * a null type.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
}
