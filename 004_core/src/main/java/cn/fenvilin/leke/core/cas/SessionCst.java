/*
 * Names and durations for sessions, cookies and online-user tracking; all durations are in
 * seconds.
 */
package cn.fenvilin.leke.core.cas;

import java.util.HashSet;
import java.util.Set;

/**
 * ONLINE_USER_ALIVE (1,800) is compared with an entry's age in whole seconds by OnlineUserHandler,
 * and SESSION_EXPIREDTIME_6MONTH works out to 7,776,000 seconds.
 */
public interface SessionCst {
    String NICK = "_nk_";

    /**
     * Used both as the cookie name written at login and as the ThreadLocalHolder resource key that
     * SessionManager reads.
     */
    String TICKET = "ticket";

    String _D = "_d";

    String SESSIONID = "jsessionid";

    /**
     * session过期时间--90天
     */
    int SESSION_EXPIREDTIME_6MONTH = 60 * 60 * 24 * 90;
    /**
     * session过期时间--15天
     */
    int SESSION_EXPIREDTIME_1MONTH = 60 * 60 * 24 * 15;
    /**
     * session过期时间--12个小时
     */
    int SESSION_EXPIREDTIME = 60 * 60 * 12;

    /**
     * 在线用户存活时间，超过该时间后，用户为掉线状态
     */
    int ONLINE_USER_ALIVE = 30 * 60;

    /*
    * 验证码过期时间
    * */
    int AUTHCODE_EXPIREDTIME = 30 * 60;


    /**
     * 前缀
     */
    String SESSION_PREFIX = "session.id.";
    /**
     * SessionManager appends the user id to each prefix, so one user has three distinct session
     * keys.
     */
    String SESSION_PREFIX_M = "session.m.id.";
    String SESSION_PREFIX_HD = "session.hd.id.";
    /**
     * Session中存储的最后动态更新时间属性
     */
    String SESSION_ATTRIBUTE_LAST_UPDATE_TIME = "lastupdatetime";

    /**
     * Session中存储的用户POJO属性
     */
    String SESSION_ATTRIBUTE_USER_POJO = "user.pojo";

    /**
     * Session中存储的用户菜单属性
     */
    String SESSION_ATTRIBUTE_USER_MENU = "user.menu";

    /**
     * Session中存储的用户权限属性
     */
    String SESSION_ATTRIBUTE_PRIVILEDGE_RESOURCE = "priviledge.resources";

    /**
     * Session中存储的用户权限数据属性
     */
    String SESSION_ATTRIBUTE_PRIVILEDGE_DATA = "priviledge.datas";

    String LOCALE="l_l";

    /**
     * 通过cookie保存的数据
     */
    Set<String> COOKIESSET = new HashSet<String>() {
        // HashSet is Serializable, so the anonymous subclass filled by the initializer below
        // declares its own serialVersionUID.
        private static final long serialVersionUID = 2729731519435619801L;

        {
            add(NICK);
            add(TICKET);
        }
    };

}
