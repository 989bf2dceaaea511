/*
 * Serializable type declaring nothing beyond its version id; User keeps a list of these.
 */
package cn.fenvilin.leke.model.user;

import java.io.Serializable;

/**
 * 用户在某学校下的角色
 */
public class RoleSchool implements Serializable {

	private static final long serialVersionUID = 6300818972651902990L;
}
