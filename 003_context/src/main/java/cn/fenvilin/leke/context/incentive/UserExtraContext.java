/*
 * Caches each user's ExtraInfo in the "user.user.extra" cache hash under the user id as a decimal
 * string, and asks the incentive remote service on a miss. Single and batch reads use that key
 * format, and so do the update, delete and page-by-page preload methods, so an entry written by
 * one is found by the others.
 */
package cn.fenvilin.leke.context.incentive;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.incentive.ExtraInfo;
import cn.fenvilin.leke.remote.service.incentive.IIncentiveRemoteService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class UserExtraContext {

    private static IIncentiveRemoteService incentiveRemoteService =
            SpringContextHolder.getBean(IIncentiveRemoteService.class);

    public static ExtraInfo getUserExtraInfoByUserId(Long userId) {
        if (userId == null) {
            throw new LekeRuntimeException("用户ID不能为空");
        }
        String key = String.valueOf(userId);
        ExtraInfo extraInfo = CacheUtils.<ExtraInfo>hget("user.user.extra", key);
        // On a miss the remote result is cached; if the service has none, a zero-valued ExtraInfo
        // with an empty medal list is cached instead, so later calls for that user skip the remote
        // call.
        if (extraInfo == null) {
            extraInfo = incentiveRemoteService.getUserExtraInfoByUserId(userId);
            if (extraInfo == null) {
                extraInfo = new ExtraInfo();
                extraInfo.setUserId(userId);
                extraInfo.setLekeVal(0);
                extraInfo.setLevelVal(0);
                extraInfo.setMedalList(new ArrayList<>());
            }
            CacheUtils.hset("user.user.extra", key, extraInfo);
        }
        return extraInfo;
    }

    public static List<ExtraInfo> findUserExtraInfoByUserId(Long... userIds) {
        if (ArrayUtils.isEmpty(userIds)) {
            // Null or empty input yields null, not an empty list.
            return null;
        }
        String[] keys = new String[userIds.length];
        for (int i = 0; i < userIds.length; i++) {
            keys[i] = String.valueOf(userIds[i]);
        }
        // Entries are matched by position, so list entry i belongs to userIds[i] when misses are
        // filled below.
        List<ExtraInfo> list = CacheUtils.<ExtraInfo>hmget("user.user.extra", keys);
        for (int i = 0; i < list.size(); i++) {
            ExtraInfo extraInfo = list.get(i);
            if (extraInfo == null) {
                extraInfo = incentiveRemoteService.getUserExtraInfoByUserId(userIds[i]);
                // A user the service does not know stays null in the result and nothing is cached
                // for it, so each later batch asks the service again.
                if (extraInfo != null) {
                    CacheUtils.hset("user.user.extra", String.valueOf(extraInfo.getUserId()), extraInfo);
                }
                list.set(i, extraInfo);
            }
        }
        return list;
    }

    public static void updateUserExtraInfo(ExtraInfo... extraInfoList) {
        for (ExtraInfo extraInfo : extraInfoList) {
            CacheUtils.hset("user.user.extra",
                String.valueOf(extraInfo.getUserId()),
                extraInfo);
        }
    }

    public static void deleteUserExtraForCacheByUserId(Long... userIds) {
        for (Long id : userIds) {
            CacheUtils.hdel("user.user.extra", String.valueOf(id));
        }
    }

    public static void loadAll() {
        int start = 0;
        int limit = 1000;
        // Reads pages of 1000, and a page shorter than the limit ends the loop; with 2500 users
        // the calls start at offsets 0, 1000 and 2000, and the last returns 500.
        while (true) {
            List<ExtraInfo> extraInfoList = incentiveRemoteService.findUserExtraInfoList(start, limit);
            for (ExtraInfo extraInfo : extraInfoList) {
                String key = String.valueOf(extraInfo.getUserId());
                CacheUtils.hset("user.user.extra", key, extraInfo);
            }
            if (extraInfoList.size() < limit) {
                break;
            }
            start += limit;
        }
    }
}
