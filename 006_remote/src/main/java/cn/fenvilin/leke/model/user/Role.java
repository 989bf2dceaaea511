/*
 * Serializable role with a Long id and a name; User holds one as its current role and a list of
 * them as all roles.
 */
package cn.fenvilin.leke.model.user;

import java.io.Serializable;

/**
 * 角色
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 3885786786952884812L;

	// 角色id，见 RoleCst
	private Long id;
	// 角色名称
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
