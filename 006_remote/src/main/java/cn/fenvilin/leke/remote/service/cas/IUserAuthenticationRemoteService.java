package cn.fenvilin.leke.remote.service.cas;

import cn.fenvilin.leke.model.user.User;

/**
 * Authentication contract. The three credential checks take the same arguments and differ only by
 * client. isEncrypted tells the implementation how to read the password argument. The Long-based
 * validate overload checks access to a system instead.
 */
public interface IUserAuthenticationRemoteService {
	
	/**
	 * 验证方法
	 * @param username
	 * @param password
	 * @param isEncrypted
	 * @return
	 */
	public User validateForPad(String username, String password, boolean isEncrypted);
	
	/**
	 * 验证方法（手机端）
	 * @param username
	 * @param password
	 * @param isEncrypted
	 * @return
	 */
	public User validateForMobile(String username, String password, boolean isEncrypted);
	
	/**
	 * 验证方法
	 * @param username
	 * @param password
	 * @param isEncrypted
	 * @return
	 */
	public User validate(String username, String password, boolean isEncrypted);
	/**
	 * 验证该用户是否有该应用
	 * @param userId
	 * @param useSystem
	 * @return
	 */
	public User validate(Long userId, String useSystem);
	
	/**
	 * 移动改变用户角色
	 * @param userId
	 * @param oldRoleId
	 * @param newRoleId
	 */
	public void updateMChangeRole(Long userId, Long oldRoleId, Long newRoleId);
	
	/**
	 * 高端修改角色
	 * @param userId
	 * @param oldRoleId
	 * @param newRoleId
	 */
	public void updateHDChangeRole(Long userId,Long oldRoleId,Long newRoleId);
	
}
