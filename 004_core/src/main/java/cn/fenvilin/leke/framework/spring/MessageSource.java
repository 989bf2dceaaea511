package cn.fenvilin.leke.framework.spring;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;

import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 国际化消息<br/>
 * Reads the Spring context's MessageSource (bean "messageSource") in the request's locale. A code
 * without text comes back as the code itself, so the result is never null for a non-null code.
 */
public class MessageSource {

	public static String getMessage(String code, Object... args) {
		ApplicationContext context = SpringContextHolder.getApplicationContext();
		if (code == null || context == null) {
			return code;
		}
		try {
			return context.getMessage(code, args, code, getRequestLocal());
		} catch (RuntimeException e) {
			// the context is closing or not refreshed yet
			return code;
		}
	}

	/**
	 * The locale AuthenticationFilter binds for the request (locale parameter, l_l cookie, or
	 * Locale.CHINA); otherwise Spring's current locale (the LocaleResolver's inside a
	 * DispatcherServlet request).
	 */
	public static Locale getRequestLocal() {
		Object locale = ThreadLocalHolder.getResource(Locale.class.getName());
		if (locale instanceof Locale) {
			return (Locale) locale;
		}
		return LocaleContextHolder.getLocale();
	}

}
