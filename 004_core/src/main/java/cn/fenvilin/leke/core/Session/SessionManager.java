/*
 * Stores per-user session data as cache hashes keyed by a prefix plus the user id taken from a
 * login ticket. Every public method turns a ticket into a key, then reads, writes, deletes or
 * re-expires that hash through CacheUtils. The ticket is either passed in or taken from the
 * current thread. Three key families share one user id: the plain session, which expires after 12
 * hours, and the M and HD sessions, which expire after 90 days. For user id 42 the keys are
 * session.id.42, session.m.id.42 and session.hd.id.42.
 */
package cn.fenvilin.leke.core.Session;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.cas.CasCsts;
import cn.fenvilin.leke.core.cas.SessionCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.core.nosql.CacheUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionManager {
    private static final Logger logger= LoggerFactory.getLogger(SessionManager.class);

    /**
     * Each write resets the whole hash's lifetime to SESSION_EXPIREDTIME (43,200 seconds), so a
     * session lives 12 hours past its latest create call, not its first.
     */
    public static void createSession(String ticket, String key, Object value) {
        String sessionId = getSessionId(ticket);
        CacheUtils.hset(sessionId, key, value);
        CacheUtils.expire(sessionId, CasCsts.SESSION.SESSION_EXPIREDTIME);
    }
    
    /**
     * Same as createSession but on the M key, with a 7,776,000-second (90-day) lifetime; the plain
     * session of the same user is untouched.
     */
    public static void createMSession(String ticket, String key, Object value) {
        String sessionId = getMSessionId(ticket);
        CacheUtils.hset(sessionId, key, value);
        CacheUtils.expire(sessionId, CasCsts.SESSION.SESSION_EXPIREDTIME_6MONTH);
    }

    public static void createHDSession(String ticket, String key, Object value) {
        String sessionId = getHDSessionId(ticket);
        CacheUtils.hset(sessionId, key, value);
        CacheUtils.expire(sessionId, CasCsts.SESSION.SESSION_EXPIREDTIME_6MONTH);
    }

    /**
     * Only renews the plain session's lifetime; the M and HD hashes keep their own expiry. The key
     * is derived exactly as getSessionId(ticket) derives it.
     */
    public static void updateSession(String ticket) {
        String userId = getUserId(ticket);
        String sessionId = getSessionIdByUserId(userId);
        CacheUtils.expire(sessionId, CasCsts.SESSION.SESSION_EXPIREDTIME);
    }

    public static void removeSession(String ticket) {
        String sessionId = getSessionId(ticket);
        CacheUtils.delete(sessionId);
    }

    /**
     * The no-argument readers and writers need a ticket stored in ThreadLocalHolder under the
     * TICKET resource for the current thread; see getUserId().
     */
    public static Map<String, Object> getSession() {
        String sessionId = getSessionId();
        return CacheUtils.hgetAll(sessionId);
    }

    public static Object getAttribute(String key) {
        String sessionId = getSessionId();
        return CacheUtils.hget(sessionId, key);
    }
    
    public static <T> T getAttribute(String ticket,String key) {
        String sessionId = getSessionId(ticket);
        return CacheUtils.hget(sessionId, key);
    }
    
    public static <T> T getMAttribute(String ticket,String key) {
        String sessionId = getMSessionId(ticket);
        return CacheUtils.hget(sessionId, key);
    }

    public static <T> T getHDAttribute(String ticket, String key) {
        String sessionId = getHDSessionId(ticket);
        return CacheUtils.hget(sessionId, key);
    }

    /**
     * Unlike createSession, this writes without touching the expiry, so the value goes away with
     * the hash when its existing lifetime runs out.
     */
    public static void setAttribute(String key, Object value) {
        String sessionId = getSessionId();
        CacheUtils.hset(sessionId, key, value);
    }
    
    public static void setAttribute(String ticket,String key, Object value) {
        String sessionId = getSessionId(ticket);
        CacheUtils.hset(sessionId, key, value);
    }

    public static void removeAttribute(String key) {
        String sessionId = getSessionId();
        CacheUtils.hdel(sessionId, key);
    }
 
    /**
     * Checks only the plain session key, not the M or HD ones.
     */
    public static Boolean exists(String ticket) {
        String sessionId = getSessionId(ticket);
        return CacheUtils.exists(sessionId);
    }
    
    private static String getSessionId() {
        String userId = getUserId();
        return getSessionIdByUserId(userId);
    }

    private static String getSessionId(String ticket) {
        String userId = TicketUtils.getUserId(ticket);
        return getSessionIdByUserId(userId);
    }
    
    private static String getMSessionId(String ticket) {
        String userId = TicketUtils.getUserId(ticket);
        return getMSessionIdByUserId(userId);
    }

    private static String getHDSessionId(String ticket) {
        String userId = TicketUtils.getUserId(ticket);
        return getHDSessionIdByUserId(userId);
    }

    private static String getSessionIdByUserId(String userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(CasCsts.SESSION.SESSION_PREFIX).append(userId);
        return sb.toString();
    }
    
    private static String getMSessionIdByUserId(String userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(CasCsts.SESSION.SESSION_PREFIX_M).append(userId);
        return sb.toString();
    }

    private static String getHDSessionIdByUserId(String userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(CasCsts.SESSION.SESSION_PREFIX_HD).append(userId);
        return sb.toString();
    }

    /**
     * Reads the ticket placed in the thread-local holder, so it only sees a ticket set earlier on
     * the same thread.
     */
    private static String getUserId() {
        String ticket = (String) ThreadLocalHolder.getResource(CasCsts.SESSION.TICKET);
        return TicketUtils.getUserId(ticket);
    }
    
    private static String getUserId(String ticket) {
        return TicketUtils.getUserId(ticket);
    }

}
