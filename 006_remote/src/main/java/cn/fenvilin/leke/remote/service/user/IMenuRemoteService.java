/*
 * Declares one remote lookup that returns the MenuDO list for a user id.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.user.MenuDO;

import java.util.List;

public interface IMenuRemoteService {
	List<MenuDO> queryMenuByUserId(Long userId);
}
