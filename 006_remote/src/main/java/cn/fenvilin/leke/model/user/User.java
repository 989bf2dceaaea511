/*
 * Serializable account bean with the same personal and login fields as UserBase, though the two
 * classes are unrelated by inheritance. It adds the learning-center flag, the current role and
 * school, and full lists of roles, schools and per-school roles. Teacher, Student, Parent, Checker
 * and Researcher extend it with role-specific data. Every member is a private field with a plain
 * getter and setter, and nothing derives one field from another or validates input.
 */
package cn.fenvilin.leke.model.user;

import cn.fenvilin.leke.model.base.School;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 登录用户；会话中的 "user.pojo" 即此对象（或按角色为其子类 Teacher、Student 等）
 */
public class User implements Serializable {

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -1344251551632645047L;

	// 用户id
	private Long id;
	// 登录名
	private String loginName;
	// 旧登录名
	private String oldLoginName;
	// 密码
	private String password;
	// 昵称
	private String nick;
	// 姓名
	private String userName;
	// 英文名
	private String englishName;
	// 头像地址
	private String photo;
	// 性别
	private Integer sex;
	// 生日
	private Date birthday;
	// 手机号
	private String phone;
	// 邮箱
	private String email;
	// 微信号
	private String weixin;
	// QQ号
	private String qq;
	// 语言
	private String language;
	// TESOL 编号
	private String tesolNum;
	// 是否冻结
	private Boolean isFrozen;
	// 是否学习中心用户
	private Boolean isLearnCenter;
	// 当前角色
	private Role currentRole;
	// 全部角色
	private List<Role> roleList;
	// 当前学校
	private School currentSchool;
	// 全部学校
	private List<School> schoolList;
	// 各学校下的角色
	private List<RoleSchool> roleSchoolList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getOldLoginName() {
		return oldLoginName;
	}

	public void setOldLoginName(String oldLoginName) {
		this.oldLoginName = oldLoginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * Sex is a raw Integer code with no mapping in this class.
	 */
	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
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

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTesolNum() {
		return tesolNum;
	}

	public void setTesolNum(String tesolNum) {
		this.tesolNum = tesolNum;
	}

	/**
	 * Named getIsFrozen, so bean introspection sees the property isFrozen; the Boolean may be
	 * null, and unboxing it without a check throws.
	 */
	public Boolean getIsFrozen() {
		return isFrozen;
	}

	public void setIsFrozen(Boolean isFrozen) {
		this.isFrozen = isFrozen;
	}

	/**
	 * Only User has this flag; UserBase does not declare it.
	 */
	public Boolean getIsLearnCenter() {
		return isLearnCenter;
	}

	public void setIsLearnCenter(Boolean isLearnCenter) {
		this.isLearnCenter = isLearnCenter;
	}

	public Role getCurrentRole() {
		return currentRole;
	}

	/**
	 * Not checked against roleList; a current role need not appear in that list.
	 */
	public void setCurrentRole(Role currentRole) {
		this.currentRole = currentRole;
	}

	public List<Role> getRoleList() {
		return roleList;
	}

	public void setRoleList(List<Role> roleList) {
		this.roleList = roleList;
	}

	public School getCurrentSchool() {
		return currentSchool;
	}

	/**
	 * Likewise independent of schoolList.
	 */
	public void setCurrentSchool(School currentSchool) {
		this.currentSchool = currentSchool;
	}

	public List<School> getSchoolList() {
		return schoolList;
	}

	public void setSchoolList(List<School> schoolList) {
		this.schoolList = schoolList;
	}

	/**
	 * Returns the stored list reference, so edits by callers change this user's list; the same
	 * holds for the other list getters.
	 */
	public List<RoleSchool> getRoleSchoolList() {
		return roleSchoolList;
	}

	public void setRoleSchoolList(List<RoleSchool> roleSchoolList) {
		this.roleSchoolList = roleSchoolList;
	}
}
