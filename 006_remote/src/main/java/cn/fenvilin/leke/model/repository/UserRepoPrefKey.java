/*
 * Cache key for a user's repository preference: prefix() names one hash shared by all users, and
 * key() builds the field inside it from the user id and the resource type.
 */
package cn.fenvilin.leke.model.repository;

import java.io.Serializable;

/**
 * 用户资源库偏好的缓存键：每个用户在每种资源（见 ResRecord 的资源类型）下各存一份偏好
 */
public class UserRepoPrefKey implements Serializable {

	private static final long serialVersionUID = -2205587618574049735L;

	// 用户id
	private Long userId;
	// 资源类型
	private Integer resType;

	/**
	 * 用户id与资源类型都有值时才是有效的键
	 */
	public boolean valid() {
		return userId != null && resType != null;
	}

	/**
	 * 缓存 hash 的名称
	 */
	public String prefix() {
		// A constant, so every key lands in the same hash and only key() tells users and types
		// apart.
		return "repository.user.pref";
	}

	/**
	 * hash 中的字段，如用户 7、资源类型 1 为 "7_1"
	 */
	public String key() {
		// String concatenation turns a null id into "null", for example "null_1", so check valid()
		// before using the key.
		return userId + "_" + resType;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getResType() {
		return resType;
	}

	public void setResType(Integer resType) {
		this.resType = resType;
	}
}
