/*
 * Groups the constant interfaces behind typed null fields; CasCsts.SESSION.TICKET compiles to a
 * static field access, so the null reference is never dereferenced.
 */
package cn.fenvilin.leke.core.cas;

public interface CasCsts {
    /**
     * 登录相关常量
     */
    LoginCst LOGIN = null;

    /**
     * Session相关常量
     */
    SessionCst SESSION = null;

    /**
     * 缓存相关常量
     */
    CacheCst CACHE = null;

    /**
     * 验证相关常量
     */
    ValidationCst VALIDATION = null;

    /**
     * URL常量
     */
    UrlCst URL = null;

}
