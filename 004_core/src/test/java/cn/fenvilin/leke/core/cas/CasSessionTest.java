/*
 * Integration tests on the core-test.xml Spring context and its cache. They follow one fixed
 * user's CAS session through creation, reads, refresh and removal, then cover online-user expiry,
 * login and logout cookies, and JSON/JSONP async replies. Every test gets a fresh ticket, and the
 * user's session hashes and online entry are deleted around it, so tests never see each other's
 * cache state.
 */
package cn.fenvilin.leke.core.cas;

import static org.junit.Assert.*;

import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.core.cas.validation.CasTicketValidator;
import cn.fenvilin.leke.core.nosql.CacheClient;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.web.JsonResult;

import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class CasSessionTest {

	private static final String USER_ID = "900001";

	@Autowired
	private CacheClient cacheClient;

	private final CasTicketValidator validator = new CasTicketValidator();

	private String ticket;

	/**
	 * The same method runs before and after each test, so the cache is clean both for the test and
	 * for anything run afterwards.
	 */
	@Before
	@After
	public void clean() {
		// A new ticket for the same user. The first test checks that getUserId maps it back to
		// USER_ID.
		ticket = TicketUtils.getTicket(USER_ID);
		CacheUtils.delete(SessionCst.SESSION_PREFIX + USER_ID);
		CacheUtils.delete(SessionCst.SESSION_PREFIX_M + USER_ID);
		OnlineUserHandler.delete(USER_ID);
	}

	@Test
	public void sessionIsCreatedReadRefreshedAndRemoved() {
		assertEquals(USER_ID, TicketUtils.getUserId(ticket));
		// A ticket alone does not validate until a session exists for its user.
		assertFalse(validator.validate(ticket));

		SessionManager.createSession(ticket, SessionCst.SESSION_ATTRIBUTE_USER_POJO, "Tom");
		String user = SessionManager.getAttribute(ticket, SessionCst.SESSION_ATTRIBUTE_USER_POJO);
		assertEquals("Tom", user);
		assertTrue(validator.validate(ticket));
		// the session is one hash per user, whatever ticket of the user is used
		assertEquals("Tom", SessionManager.getAttribute(TicketUtils.getTicket(USER_ID), SessionCst.SESSION_ATTRIBUTE_USER_POJO));

		// Cutting the TTL to 10 seconds means only updateSession can explain a TTL near
		// SESSION_EXPIREDTIME afterwards. The 60-second margin absorbs a slow run.
		CacheUtils.expire(SessionCst.SESSION_PREFIX + USER_ID, 10);
		SessionManager.updateSession(ticket);
		assertTrue(cacheClient.ttl(SessionCst.SESSION_PREFIX + USER_ID) > SessionCst.SESSION_EXPIREDTIME - 60);

		// Mobile attributes are kept apart from the normal session, so "device" is not visible
		// through getAttribute.
		SessionManager.createMSession(ticket, "device", "m");
		assertEquals("m", SessionManager.getMAttribute(ticket, "device"));
		assertNull(SessionManager.getAttribute(ticket, "device"));

		// Removing the session invalidates the ticket but leaves the mobile attribute in place.
		SessionManager.removeSession(ticket);
		assertFalse(validator.validate(ticket));
		assertEquals("m", SessionManager.getMAttribute(ticket, "device"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void forgedTicketIsRefused() {
		// A string that was not issued by TicketUtils must be refused with
		// IllegalArgumentException.
		TicketUtils.getUserId("bm90LWEtdGlja2V0");
	}

	@Test
	public void onlineUsersExpireAfterHalfAnHour() {
		OnlineUserHandler.add(USER_ID, "Tom", 5L, "S1");
		OnlineUserHandler.update(USER_ID);
		// The stored entry is a timestamp followed by the name, the fourth argument and the third,
		// joined by "$$".
		assertTrue(OnlineUserHandler.getOnlineUser().get(USER_ID).endsWith("$$Tom$$S1$$5"));

		// A timestamp exactly ONLINE_USER_ALIVE seconds old already counts as expired, so
		// getOnlineUser drops the entry. A later update makes the user current again.
		long stale = System.currentTimeMillis() - SessionCst.ONLINE_USER_ALIVE * 1000L;
		CacheUtils.hset(CacheCst.USER_ONLINE, USER_ID, stale + "$$Tom$$S1$$5");
		assertFalse(OnlineUserHandler.getOnlineUser().containsKey(USER_ID));
		OnlineUserHandler.update(USER_ID);
		assertTrue(OnlineUserHandler.getOnlineUser().containsKey(USER_ID));
	}

	@Test
	public void loginCookiesAndLogout() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// With remember=on, the ticket cookie gets the one-month max age instead of a
		// browser-session one.
		request.setParameter("remember", "on");
		MockHttpServletResponse response = new MockHttpServletResponse();
		LoginPostProcessor.addCookiesForTicket(request, response, ticket);
		LoginPostProcessor.addCookiesForNick(request, response, "张 三");
		assertEquals(SessionCst.SESSION_EXPIREDTIME_1MONTH, response.getCookie(SessionCst.TICKET).getMaxAge());
		// The nick is form-encoded in UTF-8: each Chinese character becomes three %XX bytes and
		// the space becomes "+".
		assertEquals("%E5%BC%A0+%E4%B8%89", response.getCookie(SessionCst.NICK).getValue());

		SessionManager.createSession(ticket, "k", "v");
		OnlineUserHandler.add(USER_ID, "Tom", 5L, "S1");
		request = new MockHttpServletRequest();
		// The logout request carries only cookies, so the ticket must be recovered from the
		// cookie.
		request.setCookies(new Cookie(SessionCst.TICKET, ticket), new Cookie(SessionCst.NICK, "x"));
		assertEquals(ticket, TicketUtils.getTicket(request));
		response = new MockHttpServletResponse();
		LogoutPostProcessor.logout(request, response);
		// Logout expires both cookies with max age 0, deletes the session hash and takes the user
		// out of the online list.
		assertEquals(0, response.getCookie(SessionCst.TICKET).getMaxAge());
		assertEquals(0, response.getCookie(SessionCst.NICK).getMaxAge());
		assertFalse(SessionManager.exists(ticket));
		assertFalse(OnlineUserHandler.getOnlineUser().containsKey(USER_ID));
	}

	@Test
	public void asyncResponseIsJsonOrJsonp() throws Exception {
		JsonResult result = new JsonResult(false, "no");
		MockHttpServletRequest request = new MockHttpServletRequest();
		MockHttpServletResponse response = new MockHttpServletResponse();
		LoginPostProcessor.asynResponse(request, response, result);
		// Without a callback parameter the reply is plain JSON with an application/json content
		// type.
		assertTrue(response.getContentType().startsWith("application/json"));
		assertTrue(response.getContentAsString().contains("\"message\":\"no\""));

		request.setParameter("jsoncallback", "cb");
		response = new MockHttpServletResponse();
		LoginPostProcessor.asynResponse(request, response, result);
		// A plain identifier as callback wraps the JSON as JSONP, as in cb({...}).
		assertTrue(response.getContentAsString().startsWith("cb({"));

		request.setParameter("jsoncallback", "alert(1)//");
		response = new MockHttpServletResponse();
		LoginPostProcessor.asynResponse(request, response, result);
		// A callback that is not a plain name is ignored, and the reply falls back to bare JSON.
		assertTrue(response.getContentAsString().startsWith("{"));
	}

}
