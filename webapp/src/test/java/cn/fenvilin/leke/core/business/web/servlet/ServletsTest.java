/*
 * Calls the servlets directly, with each servlet initialised and served on mock requests. The
 * captcha test requires a JPEG image and a non-empty code in Redis under authcode_<sid> with a
 * long expiry. The key is then deleted. The sign-in test requires only the sign-in cookies in the
 * JSON. A callback gives JSONP only when it is a plain name and the Referer host is the main
 * domain or one of its sub-domains; otherwise the answer stays plain JSON.
 */
package cn.fenvilin.leke.core.business.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.core.nosql.CacheClient;
import cn.fenvilin.leke.core.nosql.CacheUtils;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * The @WebServlet servlets: the captcha kept in Redis, and the sign-in cookies as JSON or JSONP.
 */
public class ServletsTest extends BusinessTestSupport {

	@Autowired
	private CacheClient cacheClient;

	@Test
	public void captchaImageWithItsCodeInRedis() throws Exception {
		// The sid parameter names the cache key, authcode_servletstest here.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/authcode");
		request.addParameter("sid", "servletstest");
		MockHttpServletResponse response = serve(new AuthCodeServlet(), request);

		assertEquals("image/jpeg", response.getContentType());
		assertTrue(ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray())).getWidth() > 0);
		Object code = CacheUtils.get("authcode_servletstest");
		assertTrue(String.valueOf(code), code instanceof String && !((String) code).isEmpty());
		// Right after the call the key's remaining lifetime in seconds must still exceed 1700.
		assertTrue(cacheClient.ttl("authcode_servletstest") > 1700);
		CacheUtils.delete("authcode_servletstest");
	}

	@Test
	public void signInCookiesAsJsonOrJsonp() throws Exception {
		// Only the ticket and _nk_ cookies may appear in the answer; other must be left out.
		Cookie[] cookies = { new Cookie("ticket", "t1"), new Cookie("_nk_", "nick"), new Cookie("other", "x") };
		String json = loginck(cookies, null);
		assertTrue(json, json.startsWith("{\"cks\":[") && json.contains("\"t1\"") && json.contains("\"nick\"") && !json.contains("other"));

		assertEquals("Leke.cb(" + json + ")", loginck(cookies, "Leke.cb"));
		// A callback that is not a plain name gives the plain JSON.
		assertEquals(json, loginck(cookies, "alert(1)//"));
		// JSONP only for a page of the main domain or its sub-domains
		assertEquals("Leke.cb(" + json + ")", loginck(cookies, "Leke.cb", "http://leke.example/"));
		// A Referer on another host, or no Referer at all, gives plain JSON even for a valid
		// callback.
		assertEquals(json, loginck(cookies, "Leke.cb", "http://other.test/page.htm"));
		assertEquals(json, loginck(cookies, "Leke.cb", null));
	}

	private String loginck(Cookie[] cookies, String callback) throws Exception {
		// The default Referer is a sub-domain page, so the callback cases above run where JSONP is
		// allowed.
		return loginck(cookies, callback, "http://www.leke.example/home.htm");
	}

	private String loginck(Cookie[] cookies, String callback, String referer) throws Exception {
		MockServletContext context = new MockServletContext();
		// The main domain is set only on the request's own context; the config passed to init
		// carries a separate empty one.
		context.addInitParameter("mainDomain", "leke.example");
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/loginck");
		if (referer != null) {
			request.addHeader("Referer", referer);
		}
		request.setCookies(cookies);
		if (callback != null) {
			request.addParameter("jsoncallback", callback);
		}
		return serve(new LoginApiServlet(), request).getContentAsString();
	}

	private static MockHttpServletResponse serve(HttpServlet servlet, MockHttpServletRequest request) throws Exception {
		// init must run before service, as a servlet container would call it.
		servlet.init(new MockServletConfig());
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}
}
