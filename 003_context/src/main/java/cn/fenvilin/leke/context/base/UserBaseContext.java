/*
 * Reads user base records and login-name-to-id mappings through a read-through cache: each lookup
 * tries a cache hash first and, on a miss, asks the remote user service and stores any non-null
 * answer. Single and batch lookups, the paged preload and the delete all key the "user.user.base"
 * hash by the decimal text of the user id, so entries written by one path are found by the others.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.user.UserBase;
import cn.fenvilin.leke.remote.service.user.IUserBaseRemoteService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.springframework.util.StringUtils;

public class UserBaseContext {
	private static IUserBaseRemoteService userBaseRemoteService = SpringContextHolder.getBean(IUserBaseRemoteService.class);

	/**
	 * 通过用户Id获取用户的基础信息
	 *
	 * @param userId
	 * @return 如果缓存中存在直接返回 <br>
	 *         如果缓存中不存在，则读取远程记录并缓存<br>
	 */
	public static UserBase getUserBaseByUserId(Long userId) {
		if (userId == null) throw new LekeRuntimeException("用户ID不能为空");
		String key = String.valueOf(userId);
		UserBase userBase = CacheUtils.hget("user.user.base", key);
		if (userBase == null) {
			userBase = userBaseRemoteService.getUserBaseByUserId(userId);
			// 缓存用户基础信息
			if (userBase != null) {
				// A null remote result is not cached, so an unknown user is fetched remotely again
				// on every call.
				CacheUtils.hset("user.user.base", key, userBase);
			}
		}
		return userBase;
	}

	/**
	 * 批量获取用户基础信息
	 *
	 * @param userIds
	 * @return 如果缓存中存在直接返回 <br>
	 *         如果缓存中不存在，则读取远程记录，并缓存<br>
	 */
	public static List<UserBase> findUserBaseByUserId(Long... userIds) {
		if (ArrayUtils.isEmpty(userIds)) return new ArrayList<UserBase>();
		String[] keys = new String[userIds.length];
		for (int i = 0; i < userIds.length; i++)
			keys[i] = String.valueOf(userIds[i]);
		// The loop below pairs slot i of this result with userIds[i], so it relies on the cache
		// returning values in key order.
		List<UserBase> list = CacheUtils.hmget("user.user.base", keys);
		// 替换为null的元素
		for (int i = 0; i < list.size(); i++) {
			UserBase userBase = list.get(i);
			if (userBase == null) {
				userBase = userBaseRemoteService.getUserBaseByUserId(userIds[i]);
				// 缓存用户基础信息
				if (userBase != null) {
					// A user the remote service cannot find stays null at its slot in the returned
					// list.
					CacheUtils.hset("user.user.base", String.valueOf(userBase.getUserId()), userBase);
					list.set(i, userBase);
				}
			}
		}
		return list;
	}


	/**
	 * 按照用户id删除用户缓存<br>
	 * 相关业务可以使用此方法进行管理<br>
	 *
	 * @param userIds
	 */
	public static void deleteUserBaseForCacheByUserId(Long... userIds) {
		for (Long userId : userIds) {
			String key = String.valueOf(userId);
			CacheUtils.hdel("user.user.base", key);
		}
	}

	/**
	 * 分批加载全部用户基础信息到缓存<br>
	 */
	public static void loadAll() {
		int start = 0;
		int limit = 1000;
		while (true) {
			List<UserBase> userBaseList = userBaseRemoteService.findUserBaseListByRange(limit, start);
			for (UserBase userBase : userBaseList) {
				String key = String.valueOf(userBase.getUserId());
				CacheUtils.hset("user.user.base", key, userBase);
			}
			// A short page ends the load; e.g. 2500 users load in pages of 1000, 1000 and 500 from
			// offsets 0, 1000 and 2000.
			if (userBaseList.size() < limit) break;
			start += limit;
		}
	}

	/**
	 * 根据登录名 获取用户Id
	 *
	 * @param loginName
	 */
	public Long getUserIdByLoginName(String loginName) {
		// A null or empty login name returns null without touching the cache or the service.
		if (StringUtils.isEmpty(loginName)) return null;
		Long userId = CacheUtils.hget("user.loginname.userid", loginName);
		if (null == userId) {
			userId = userBaseRemoteService.getUserIdByLoginName(loginName);
			// 缓存
			if (null != userId) {
				CacheUtils.hset("user.loginname.userid", loginName, userId);
			}
		}
		return userId;
	}

}
