/*
 * Cache key names for online-user tracking; USER_ONLINE is the hash OnlineUserHandler uses by
 * default.
 */
package cn.fenvilin.leke.core.cas;

public interface CacheCst {
    
    String USER_ONLINE="user.online";

    /**
     * 学校在线用户信息的缓存key
     */
    String SCHOOL_USER_ONLINE_PREFIX="school.online.";

    /**
     * 公司在线用户信息的缓存key
     */
    String COMPANY_USER_ONLINE_PREFIX="company.online.";
}
