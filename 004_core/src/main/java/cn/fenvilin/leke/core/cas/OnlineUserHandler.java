/*
 * Tracks online users in a cache hash whose fields are user ids and whose values are
 * "lastUpdateMillis$$userName$$schoolName$$schoolId". add and addByKey write an entry with the
 * current time, and update rewrites only the time part. getOnlineUser keeps entries younger than
 * ONLINE_USER_ALIVE seconds. delete and update work only on the USER_ONLINE hash, whatever key
 * addByKey was given.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.core.nosql.CacheUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 在线用户处理类
 */
public class OnlineUserHandler {
    private static final String SPLIT_FLAG = "$$";

    /**
     * 添加用户
     */
    public static void add(String userId, String userName, Long schoolId, String schoolName) {
        addByKey(CasCsts.CACHE.USER_ONLINE, userId, userName, schoolId, schoolName);
    }

    public static void addByKey(String key, String userId, String userName, Long schoolId, String schoolName) {
        long lastUpdateTime = new Date().getTime();
        // For time 1000, user "Li" and school "A" with id 7, the stored value is "1000$$Li$$A$$7".
        String value = lastUpdateTime + SPLIT_FLAG + userName + SPLIT_FLAG + schoolName + SPLIT_FLAG + schoolId;
        CacheUtils.hset(key, userId, value);
    }

    /**
     * 删除用户
     *
     * @param userId
     */
    public static void delete(String userId) {
        CacheUtils.hdel(CasCsts.CACHE.USER_ONLINE, userId + "");
    }

    /**
     * 更新用户
     *
     * @param userId
     */
    public static void update(String userId) {
        String value = (String) CacheUtils.hget(CasCsts.CACHE.USER_ONLINE, userId + "");
        // A missing entry is not recreated. Otherwise everything from the first "$$" on is kept,
        // so "1000$$Li$$A$$7" becomes "<now>$$Li$$A$$7".
        if (StringUtils.isEmpty(value))
            return;
        //重新设置最后更新时间
        value = new Date().getTime() + value.substring(value.indexOf(SPLIT_FLAG));
        CacheUtils.hset(CasCsts.CACHE.USER_ONLINE, userId + "", value);
    }

    public static Map<String, String> getOnlineUser() {
        return getOnlineUser(CasCsts.CACHE.USER_ONLINE);
    }

    public static Map<String, String> getOnlineUser(String key) {
        Map<String, Object> userList = CacheUtils.hgetAll(key);
        Map<String, String> aliveUserList = new HashMap<String, String>();
        long currentTime = new Date().getTime();
        for (Map.Entry<String, Object> item : userList.entrySet()) {
            String value = (String) item.getValue();
            String lastUpdateTimeStr = value.substring(0, value.indexOf(SPLIT_FLAG));
            long lastUpdateTime = Long.parseLong(lastUpdateTimeStr);
            // Integer division truncates: 1,799,999 ms becomes 1,799 s and the entry is kept,
            // while 1,800,000 ms becomes 1,800 s and the entry is dropped. Stale entries are only
            // left out of the result, not removed from the cache.
            long during = (currentTime - lastUpdateTime) / 1000;
            //超过规定时间则失效
            if (during < CasCsts.SESSION.ONLINE_USER_ALIVE) {
                aliveUserList.put(item.getKey(), value);
            }
        }

        return aliveUserList;
    }
}
