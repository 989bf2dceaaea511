/*
 * Caches each user's menu list in the "user.menu" hash, with one field per user id.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.user.MenuDO;
import cn.fenvilin.leke.remote.service.user.IMenuRemoteService;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单处理类
 */
public class MenuContext {

	private static IMenuRemoteService menuRemoteService = SpringContextHolder.getBean(IMenuRemoteService.class);
	

	/**
	 * 查询用户权限列表
	 *@param userId
	 *@return List<MenuDO>
	 */
	public static List<MenuDO> queryMenuByUserId(Long userId){
		if (null == userId) {
			return null;
		}
		List<MenuDO> menus = (List<MenuDO>) CacheUtils.hget("user.menu", userId+"");
		if (null == menus) {
			menus = menuRemoteService.queryMenuByUserId(userId);
			// A null remote result is stored as an empty list, so users without menus are cached
			// as well and are not fetched again on every call.
			if (null == menus) {
				menus = new ArrayList<MenuDO>();
			}
			CacheUtils.hset("user.menu", userId+"", menus);
		}
		return menus;
	}
	
	/**
	 * 删除所有的用户权限
	 *@return Boolean
	 */
	public static Boolean deleteAllUserMenu(){
		// Removes the whole hash, so every user's menus are reloaded on their next query.
		return CacheUtils.delete("user.menu");
	}

}
