package cn.fenvilin.leke.core.cas.utils;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.LoginCst;
import cn.fenvilin.leke.core.cas.UrlCst;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.AntPathMatcher;
import org.springframework.web.util.UrlPathHelper;

/**
 * 请求地址工具
 */
public class UrlUtils {

	private static final AntPathMatcher MATCHER = new AntPathMatcher();

	private static final UrlPathHelper PATH_HELPER = new UrlPathHelper();

	/**
	 * The addresses whose callers read JSON: the web, app and open APIs and the mobile and HD
	 * pages.
	 */
	private static final String[] ASYNC_URLS = { UrlCst.W_API_URL, UrlCst.N_API_URL, UrlCst.OPEN_API_URL,
			UrlCst.AUTH_URL_M, UrlCst.AUTH_URL_HD };

	/**
	 * 是否异步请求：an XMLHttpRequest, or an address of ASYNC_URLS.
	 */
	public static boolean isAsyncResponse(HttpServletRequest request) {
		if ("XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"))) {
			return true;
		}
		String path = getPath(request);
		for (String pattern : ASYNC_URLS) {
			if (MATCHER.match(pattern, path)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 登录地址：the login page of the CAS server (context-param casServerName), e.g.
	 * "http://cas.example/login.htm".
	 */
	public static String getLoginUrl(HttpServletRequest request) {
		String casServerName = getServerName(request, LoginCst.CAS_SERVER_NAME);
		return UrlBuilder.start(casServerName, request.isSecure()).appendPath(LoginCst.LOGIN + ".htm").toString();
	}

	/**
	 * 应用内的请求路径，如 "/auth/common/index.htm"
	 */
	public static String getPath(HttpServletRequest request) {
		return PATH_HELPER.getPathWithinApplication(request);
	}

	/**
	 * 服务地址：the context-param named key, e.g. mainDomain, casServerName
	 */
	public static String getServerName(ServletContext servletContext, String key) {
		return servletContext.getInitParameter(key);
	}

	public static String getServerName(HttpServletRequest request, String key) {
		return getServerName(request.getServletContext(), key);
	}

	/**
	 * 是否通过TESOL访问：the request's host is the host of the context-param tesolServerName.
	 */
	public static boolean isAccessTesol(HttpServletRequest request) {
		String tesolServerName = getServerName(request, LoginCst.TESOL_SERVER_NAME);
		if (StringUtils.isEmpty(tesolServerName)) {
			return false;
		}
		String host = tesolServerName.replaceFirst("^[a-zA-Z]+:", "").replaceFirst("^//", "");
		host = host.replaceFirst("[:/].*$", "");
		return host.equalsIgnoreCase(request.getServerName());
	}

	/**
	 * The main domain (context-param mainDomain, without a leading ".") when the host is it or one of its
	 * sub-domains; else null.
	 */
	public static String getMainDomainOf(HttpServletRequest request, String host) {
		String mainDomain = getServerName(request, LoginCst.MAIN_DOMAIN);
		if (StringUtils.isEmpty(mainDomain)) {
			return null;
		}
		String domain = mainDomain.startsWith(".") ? mainDomain.substring(1) : mainDomain;
		if (domain.equalsIgnoreCase(host) || (host != null && host.toLowerCase().endsWith("." + domain.toLowerCase()))) {
			return domain;
		}
		return null;
	}

}
