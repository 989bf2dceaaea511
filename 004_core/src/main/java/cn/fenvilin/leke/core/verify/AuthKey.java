package cn.fenvilin.leke.core.verify;

import cn.fenvilin.leke.core.cas.LoginCst;

import javax.servlet.http.HttpServletRequest;

/**
 * 验证码的缓存键
 */
public class AuthKey {

	/**
	 * 按页面给定的sid，如 sid "abc" 为 "authcode_abc"
	 */
	public static String getImageKey(String sid) {
		return LoginCst.AUTH_CODE_PREFIX + sid;
	}

	/**
	 * 按请求的会话（HttpSession，必要时创建），so the login request of the same browser finds it
	 * by its jsessionid.
	 */
	public static String generate(HttpServletRequest request) {
		return getImageKey(request.getSession().getId());
	}

}
