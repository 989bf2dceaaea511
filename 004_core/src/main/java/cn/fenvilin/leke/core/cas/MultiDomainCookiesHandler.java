/*
 * Thin layer over CookieUtils for setting and removing cookies, plus a bulk removal that walks the
 * request's own cookies.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.utils.CookieUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 基于CAS框架，多域名的Cookie处理器
 */
public class MultiDomainCookiesHandler {
    /**
     * 设置cookies
     *
     * @param name  cookie的name
     * @param value cookie的value
     */
    public static void addCookies(HttpServletRequest request, HttpServletResponse response, String name, String value, int expiry) {
        CookieUtils.addCookie(request, response, name, value, expiry);
    }

    /**
     * 删除cookies
     *
     * @param name cookie的name
     */
    public static void removeCookies(HttpServletRequest request, HttpServletResponse response, String name) {
        CookieUtils.removeCookie(request, response, name);
    }

    /**
     * 清除所有cookies
     */
    public static void removeAllCookies(HttpServletRequest request, HttpServletResponse response) {
        // A null domain makes removeCookie use the domain-less CookieUtils call for each cookie.
        removeCookie(null, request, response);
    }

    /**
     * Removes only the cookies the browser sent with this request, by name; a cookie absent from
     * the request is left alone. With a non-empty domain, each removal goes through the
     * domain-specific CookieUtils overload.
     */
    private static void removeCookie(String domain, HttpServletRequest req, HttpServletResponse res) {

        Cookie[] cookies = req.getCookies();
        if (CollectionUtils.isNotEmpty(cookies)) {
            for (int i = 0; i < cookies.length; i++) {
                if (StringUtils.isEmpty(domain)) {
                    CookieUtils.removeCookie(req, res, cookies[i].getName());
                } else {
                    CookieUtils.removeCookie(domain, req, res, cookies[i].getName());
                }
            }
        }
    }
}
