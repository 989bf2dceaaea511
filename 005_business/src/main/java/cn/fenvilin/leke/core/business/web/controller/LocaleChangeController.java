/*
 * Sets the locale kept by the injected CookieLocaleResolver from a locale string, then redirects
 * to the site root.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.common.utils.StringUtils;

import java.util.Locale;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;

@Controller
@RequestMapping("/common/locale/")
public class LocaleChangeController {

	@Resource
	private CookieLocaleResolver localeResolver;
	
	@RequestMapping("change")
	public String change(HttpServletRequest request, HttpServletResponse response, String locale){
		// A null or empty locale leaves the current setting unchanged.
		if(StringUtils.isEmpty(locale)) {
			return "redirect:/";
		}
		// A string such as "zh_CN" parses to language zh and country CN; if parsing or setting
		// throws, Locale.CHINA is stored instead.
		try {
			localeResolver.setLocale(request, response, org.springframework.util.StringUtils.parseLocaleString(locale));
		} catch (Exception e) {
			localeResolver.setLocale(request, response, Locale.CHINA);
		}
		return "redirect:/";
	}
}
