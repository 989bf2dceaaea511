/*
 * Returns the request's cookies whose names are in SessionCst.COOKIESSET, wrapped in a CookiePkg
 * and serialized to JSON. GET is handled exactly like POST. The JSON is wrapped as a JSONP call
 * only when the callback name passes a character check and the Referer host resolves to the main
 * domain through UrlUtils. Otherwise plain JSON is returned, and MobileResponseUtils writes either
 * form to the response.
 */
package cn.fenvilin.leke.core.business.web.servlet;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.MobileResponseUtils;
import cn.fenvilin.leke.core.cas.SessionCst;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name="LoginApiServlet", urlPatterns="/loginck",loadOnStartup=3)
public class LoginApiServlet extends HttpServlet {

	private static final long serialVersionUID = 7505427696147265879L;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	}

	protected void doGet(HttpServletRequest servletRequest, HttpServletResponse servletResponse) throws ServletException, IOException {
		doPost(servletRequest, servletResponse);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		List<Cookie> listCK = new ArrayList<Cookie>();
		String jsoncallback = StringUtils.trim(request.getParameter("jsoncallback"));

		// The servlet API returns null when the request carries no cookies. The check leaves the
		// list empty in that case, and an empty package is still serialized.
		Cookie cks[] = request.getCookies();
		if (cks != null) {
			for (Cookie cookie : cks) {
				if (SessionCst.COOKIESSET.contains(cookie.getName())) {
					listCK.add(cookie);
				}
			}
		}

		String jsonString = null;
		CookiePkg ckpg = new CookiePkg(listCK);

		// 只接受合法的JS标识符作为回调名，且只回给主域名及其子域名下的页面（Referer）
		if (StringUtils.isNotEmpty(jsoncallback) && jsoncallback.matches("[\\w$.]+") && isMainDomainPage(request)) {
			// For example, callback "cb" yields cb({...}) around the serialized package.
			jsonString = jsoncallback + "(" + JsonUtils.toJSON(ckpg) + ")";
		} else {
			jsonString = JsonUtils.toJSON(ckpg);
		}

		MobileResponseUtils.response(response, jsonString);
	}

	/**
	 * Whether the page that asks (its Referer) is on the main domain (context-param mainDomain) or one of its sub-domains.
	 */
	private static boolean isMainDomainPage(HttpServletRequest request) {
		// A request without a Referer header is treated as foreign.
		String referer = request.getHeader("Referer");
		if (StringUtils.isEmpty(referer)) {
			return false;
		}
		try {
			// Only the host part of the Referer is checked. A Referer that is not a valid URI
			// lands in the catch and counts as foreign.
			return UrlUtils.getMainDomainOf(request, new URI(referer).getHost()) != null;
		} catch (URISyntaxException e) {
			return false;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * Serializable holder for the filtered cookie list that is turned into the response JSON.
	 */
	static class CookiePkg implements Serializable {

		private static final long serialVersionUID = 7818212863366224644L;

		List<Cookie> cks;

		public CookiePkg() {
		}

		public CookiePkg(List<Cookie> cks) {
			this.cks = cks;
		}

		/**
		 * True only when the list is non-null and has at least one cookie.
		 */
		public boolean hasCookie() {
			return CollectionUtils.isNotEmpty(cks);
		}

		public List<Cookie> getCks() {
			return cks;
		}

		public void setCks(List<Cookie> cks) {
			this.cks = cks;
		}

	}

}
