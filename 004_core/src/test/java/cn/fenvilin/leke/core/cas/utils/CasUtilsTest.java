/*
 * Unit tests for UrlUtils, UrlBuilder and CookieUtils built on mock requests. Each request comes
 * from a servlet context at /app whose init parameters give the main domain, CAS server and tesol
 * server, and only the host and URI change. They check which requests count as async, how login
 * and server URLs are formed, and when cookies get the main-domain scope.
 */
package cn.fenvilin.leke.core.cas.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

public class CasUtilsTest {

	/**
	 * Sets the context path on both the context and the request, so path helpers can strip "/app"
	 * from the URI.
	 */
	private MockHttpServletRequest request(String host, String uri) {
		MockServletContext context = new MockServletContext();
		context.setContextPath("/app");
		context.addInitParameter("mainDomain", "leke.example");
		context.addInitParameter("casServerName", "cas.leke.example");
		context.addInitParameter("tesolServerName", "https://tesol.leke.example:8443/");
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/app" + uri);
		request.setContextPath("/app");
		request.setServerName(host);
		return request;
	}

	@Test
	public void requestClassification() {
		MockHttpServletRequest page = request("www.leke.example", "/auth/common/index.htm");
		// The context path "/app" is removed from the request URI.
		assertEquals("/auth/common/index.htm", UrlUtils.getPath(page));
		assertFalse(UrlUtils.isAsyncResponse(page));
		// A request counts as async through the XMLHttpRequest header or through its path; here
		// /api/... and /auth/m/... both qualify without the header.
		page.addHeader("X-Requested-With", "XMLHttpRequest");
		assertTrue(UrlUtils.isAsyncResponse(page));
		assertTrue(UrlUtils.isAsyncResponse(request("www.leke.example", "/api/w/user/info.htm")));
		assertTrue(UrlUtils.isAsyncResponse(request("www.leke.example", "/auth/m/index.htm")));

		// Built from the casServerName init parameter over plain http.
		assertEquals("http://cas.leke.example/login.htm", UrlUtils.getLoginUrl(page));
		assertEquals("leke.example", UrlUtils.getServerName(page, "mainDomain"));
		assertFalse(UrlUtils.isAccessTesol(page));
		assertTrue(UrlUtils.isAccessTesol(request("tesol.leke.example", "/")));
		// The true flag gives https, and appendPath inserts the "/" between host and segment.
		assertEquals("https://cas.leke.example/login?service=x",
				UrlBuilder.start("cas.leke.example", true).appendPath("login").appendQuery("service", "x").toString());
		// Joining "/auth" and "index.htm" yields a single slash between them.
		assertEquals("/auth/index.htm", UrlBuilder.start().appendPath("/auth").appendPath("index.htm").toString());
	}

	@Test
	public void cookiesCoverTheMainDomainOnlyWhenServedFromIt() {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Served from a subdomain of mainDomain, the cookie is scoped to leke.example with path
		// "/". Max age -1 is kept, which makes it a browser-session cookie.
		CookieUtils.addCookie(request("www.leke.example", "/"), response, "ticket", "t1", -1);
		assertEquals("leke.example", response.getCookie("ticket").getDomain());
		assertEquals("/", response.getCookie("ticket").getPath());
		assertEquals(-1, response.getCookie("ticket").getMaxAge());

		response = new MockHttpServletResponse();
		// From localhost no domain is set, and removal is expressed as the same cookie with max
		// age 0.
		CookieUtils.removeCookie(request("localhost", "/"), response, "ticket");
		assertNull(response.getCookie("ticket").getDomain());
		assertEquals(0, response.getCookie("ticket").getMaxAge());
	}

}
