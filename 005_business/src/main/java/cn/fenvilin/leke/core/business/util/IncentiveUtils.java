/*
 * Caps some incentive awards per user, type and day with a counter kept through CacheUtils.
 * isLimitAward raises the counter and reports whether the cap has been passed, while isShowAward
 * only reads it. Both methods build the same key from the user, the type, the day of the month and
 * an optional task id.
 */
package cn.fenvilin.leke.core.business.util;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.incentive.IncentiveTypes;

import java.util.Arrays;

import org.joda.time.LocalDate;

import redis.clients.util.SafeEncoder;

public class IncentiveUtils {

	private static final String PREFIX_INCENTIVE_COUNT = "inccount.";
	private static final int EXPIRE_TIME = 86400;	//1天后过期
	
	private static final int LIMITED_NUM = 3;		//限制大于3次
	/**
	 * Arrays.binarySearch needs this array, and LIMIT_TASK_TYPES too, kept in ascending order, or
	 * lookups can miss.
	 */
	private static final Long[] LIMIT_INC_TYPES = new Long[]{
			IncentiveTypes.STUDENT.INC_TASK_FINISH,
			IncentiveTypes.STUDENT.HW_STUDENT_DOUBT, 
			IncentiveTypes.TEACHER.HW_STUDENT_DOUBT};

	private static final int[] LIMIT_TASK_TYPES = new int[] { 
		2001
	};
	
	/**
	 * 是否需要限制奖励的奖励类型
	 * @param userId
	 * @param incentiveType
	 * @param taskId
	 * @return
	 */
	public static boolean isLimitAward(Long userId, Long incentiveType, Integer taskId) {
		//不限制的奖励类型
		if (Arrays.binarySearch(LIMIT_INC_TYPES, incentiveType) < 0) {
			return false;
		}
		//限制的奖励类型, 但特定的 taskId 才会限制
		if (incentiveType == IncentiveTypes.STUDENT.INC_TASK_FINISH &&
				(taskId == null || Arrays.binarySearch(LIMIT_TASK_TYPES, taskId) < 0)) {
			return false;
		}
		
		//计数并判断是否超过限制
		String key = buildKey(userId, incentiveType, taskId);
		Long num = CacheUtils.incrBy(key, 1l);
		// The expiry is set only when the counter is created, so the window runs from the first
		// award under that key.
		if (num == 1) {
			CacheUtils.expire(key, EXPIRE_TIME);
		}
		// Example: the fourth call with the same key returns 4, which is above 3, so it is
		// limited. Calls one to three are not.
		return num > LIMITED_NUM;
	}

	/**
	 * 是否需要显示奖励
	 * @param userId
	 * @param incentiveType
	 * @param taskId
	 * @return
	 */
	public static boolean isShowAward(Long userId, Long incentiveType, Integer taskId) {
		String key = buildKey(userId, incentiveType, taskId);
		byte[] bytes = CacheUtils.getBytes(key);
		// An award is shown while no counter exists or the counter is below 3, so isShowAward
		// turns false once the third counted award is reached.
		return bytes == null || Integer.parseInt(SafeEncoder.encode(bytes)) < LIMITED_NUM;
	}
	
	/**
	 * 组合key
	 * @param userId
	 * @param incentiveType
	 * @param taskId
	 * @return
	 */
	private static String buildKey(Long userId, Long incentiveType, Integer taskId) {
		StringBuilder sb = new StringBuilder(PREFIX_INCENTIVE_COUNT);
		sb.append(userId).append('_');
		sb.append(incentiveType).append('_');
		// The day of the month is part of the key, so each day counts under a fresh key.
		sb.append(LocalDate.now().getDayOfMonth());
		if (taskId != null) {
			sb.append('.').append(taskId);
		}
		return sb.toString();
	}
	
}
