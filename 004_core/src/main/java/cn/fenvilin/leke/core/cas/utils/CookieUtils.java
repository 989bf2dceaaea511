package cn.fenvilin.leke.core.cas.utils;

import cn.fenvilin.leke.common.utils.StringUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Cookie工具<br/>
 * Cookies have path "/". Without a domain given, a request to the main domain (context-param
 * mainDomain) or one of its sub-domains gets cookies for the whole main domain, so the systems
 * under it share them; any other host gets host-only cookies.
 */
public class CookieUtils {

	/**
	 * The value of the first cookie of that name, or null.
	 */
	public static String getValue(HttpServletRequest request, String name) {
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(name)) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * @param maxAge 有效时间（秒），-1 keeps the cookie until the browser closes
	 */
	public static void addCookie(HttpServletRequest request, HttpServletResponse response, String name, String value, int maxAge) {
		addCookie(getDomain(request), response, name, value, maxAge);
	}

	public static void removeCookie(HttpServletRequest request, HttpServletResponse response, String name) {
		addCookie(getDomain(request), response, name, null, 0);
	}

	public static void removeCookie(String domain, HttpServletRequest request, HttpServletResponse response, String name) {
		addCookie(domain, response, name, null, 0);
	}

	private static void addCookie(String domain, HttpServletResponse response, String name, String value, int maxAge) {
		Cookie cookie = new Cookie(name, value);
		cookie.setPath("/");
		cookie.setMaxAge(maxAge);
		if (StringUtils.isNotEmpty(domain)) {
			cookie.setDomain(domain);
		}
		response.addCookie(cookie);
	}

	private static String getDomain(HttpServletRequest request) {
		return UrlUtils.getMainDomainOf(request, request.getServerName());
	}

}
