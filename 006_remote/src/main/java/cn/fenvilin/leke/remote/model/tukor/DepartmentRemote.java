/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 学校组织结构的部门
 */
public class DepartmentRemote implements Serializable {

	private static final long serialVersionUID = -5583043416036006885L;

}
