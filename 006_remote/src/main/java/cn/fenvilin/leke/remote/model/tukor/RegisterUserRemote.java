/*
 * Gathers the fields a user registration needs in a serializable object. School, net type and
 * origin have no plain setters. They are assigned only through named preset methods that write
 * fixed codes, and they stay null if none is called. Registration type can be set through presets
 * or through setRegType, which coerces its input, and isRegByMobile reads it back.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 用于辅助 Tukor 注册的一个 DTO
 */
public class RegisterUserRemote implements Serializable {

	private static final long serialVersionUID = 1140597718138793444L;

	/** 用户ID */
	private Long userId;
	/** 手机号 */
	private String phone;
	/** 邮箱 */
	private String email;
	/** 密码 */
	private String password;
	
	/** 角色ID */
	private Long roleId;

	/** 教师所属网校 */
	private Integer netType;

	/** 数据来源 */
	private Integer origin;

	/** 注册类型 */
	private Integer regType;
	
	/** 学校ID */
	private Long shcoolId;

	/**
	 * Null-safe: returns false when regType is unset and true only for code 1.
	 */
	public boolean isRegByMobile() {
		return regType != null && 1 == regType;
	}

	/**
	 * Each preset overwrites shcoolId, so the last call wins.
	 */
	public void setSchoolLEKE() {
		this.shcoolId = 0L;
	}
	public void setSchoolSCLASS() {
		this.shcoolId = -1L;
	}
	
	public void setNetTypeLEKE() {
		this.netType = 1;
	}
	public void setNetTypeSHIKE() {
		this.netType = 2;
	}
	public void setNetTypeZHIJIAO() {
		this.netType = 3;
	}
	public void setNetTypeOTHER() {
		this.netType = 4;
	}
	
	public void setOriginByAdd() {
		this.origin = 0;
	}
	public void setOriginByRegister() {
		this.origin = 1;
	}
	
	public void setOriginByIMP() {
		this.origin = 2;
	}

	public void setRegTypeMobile() {
		this.regType = 1;
	}
	public void setRegTypeEmail() {
		this.regType = 2;
	}
	public void setRegTypeJoin() {
		this.regType = 3;
	}

	/**
	 * Null or any value outside 1 to 3 falls back to 1, so 5 or 0 becomes 1 while 2 is kept. As a
	 * result, isRegByMobile reports true for any such out-of-range input.
	 */
	public void setRegType(Integer regType) {
		// 1 - 手机注册
		// 2 - 邮箱注册
		// 3 - 加入学校
		this.regType = regType == null ? 1 : (regType >= 1 && regType <= 3) ? regType : 1;
	}
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Integer getOrigin() {
		return origin;
	}
	public Integer getRegType() {
		return regType;
	}
	public Long getShcoolId() {
		return shcoolId;
	}
	public Integer getNetType() {
		return netType;
	}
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
	
		
}
