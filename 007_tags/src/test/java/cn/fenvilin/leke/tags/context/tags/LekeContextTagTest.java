/*
 * Renders LekeContextTag against mock servlet objects and checks the inline script it writes into
 * the response: context path, static server, user attributes taken from the request, the ticket
 * cookie, locale, device, server time and the clock function.
 */
package cn.fenvilin.leke.tags.context.tags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class LekeContextTagTest {

	@Test
	public void scriptHoldsTheUserTicketLocaleAndServerNames() throws Exception {
		MockServletContext servletContext = new MockServletContext();
		servletContext.addInitParameter("staticServerName", "http://static.leke.test");
		servletContext.addInitParameter("lekeServerName", "http://www.leke.test");
		servletContext.addInitParameter("mainDomain", "leke.test");
		// Also an init parameter, added so the test can show that not every init parameter reaches
		// the script (see the assertFalse below).
		servletContext.addInitParameter("contextConfigLocation", "/WEB-INF/spring/root.xml");
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
		request.setContextPath("/app");
		// 001 的 DataStoreInRequestScopeChain 放到请求里的用户信息
		request.setAttribute("userId", 101L);
		request.setAttribute("currentUserName", "张老师</script>");
		request.setAttribute("currentSchoolId", 1L);
		request.setAttribute("device", "pc");
		// The cookie value is URL-encoded, and the script must carry it decoded, with each %3D
		// becoming =.
		request.setCookies(new Cookie("ticket", "VFdwRg%3D%3D"));
		// The locale is set on LocaleContextHolder, and the script is expected to write it as
		// 'zh_CN'.
		LocaleContextHolder.setLocale(Locale.CHINA);
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setCharacterEncoding("UTF-8");
		LekeContextTag tag = new LekeContextTag();
		tag.setPageContext(new MockPageContext(servletContext, request, response));
		// doEndTag writes straight into the mock response through the page context, so the output
		// is read back from the response.
		tag.doEndTag();

		String script = response.getContentAsString();
		// Inside single-quoted values, slashes are escaped as \/, as '/app' shows, while JSON
		// values such as lekeServerName keep plain slashes.
		assertTrue(script.startsWith("<script type=\"text/javascript\">if(!Leke){var Leke={};}Leke.ctx='\\/app';"));
		assertTrue(script.contains("Leke.assets='http:\\/\\/static.leke.test';"));
		assertTrue(script.contains("\"userId\":101"));
		assertTrue(script.contains("\"currentUserName\":\"张老师\\u003c/script>\""));
		assertTrue(script.contains("\"currentSchoolId\":1"));
		assertTrue(script.contains("Leke.ticket='VFdwRg==';"));
		assertTrue(script.contains("Leke.locale='zh_CN';"));
		assertTrue(script.contains("\"lekeServerName\":\"http://www.leke.test\""));
		assertTrue(script.contains("\"mainDomain\":\"leke.test\""));
		assertFalse(script.contains("contextConfigLocation"));
		// No spm attribute was set, so Leke.spm is written as null; currentSystemTime is checked
		// only by its prefix because it changes on every run.
		assertTrue(script.contains("Leke.device='pc';Leke.spm=null;Leke.currentSystemTime='"));
		assertTrue(script.contains("Leke.Clock=(function(time){"));
		assertTrue(script.endsWith(";</script>"));
	}
}
