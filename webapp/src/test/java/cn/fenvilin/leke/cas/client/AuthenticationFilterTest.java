package cn.fenvilin.leke.cas.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.fenvilin.leke.cas.client.auth.AuthenticationFilter;
import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.core.cas.OnlineUserHandler;
import cn.fenvilin.leke.core.nosql.CacheClient;
import cn.fenvilin.leke.stubs.signin.SignInServlet;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.commons.lang.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.Binding.DestinationType;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The sign-in gate as web.xml and the Spring root configuration join it, with users signed in by the
 * sign-in stand-in and the remote services' stand-ins.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration(locations = { "file:src/main/webapp/WEB-INF/spring/root.xml", "classpath:remote-stubs.xml" })
public class AuthenticationFilterTest {

	@Autowired
	private ServletContext servletContext;

	@Autowired
	private CacheClient cacheClient;

	@Autowired
	private AmqpAdmin amqpAdmin;

	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Value("${casServerName}/login.htm")
	private String loginUrl;

	@Value("${mq.access.stat.exchange}")
	private String accessStatExchange;

	@Value("${mq.access.stat.routingKey}")
	private String accessStatRoutingKey;

	private Filter filter;

	/**
	 * As the container does: web.xml's context-params on the servlet context, and the filter mapped to /*.
	 */
	@Before
	public void setUp() throws Exception {
		// The path is relative to the working directory, so the test must run from the webapp
		// module's folder, where src/main/webapp also resolves.
		Document webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/webapp/WEB-INF/web.xml"));
		NodeList params = webXml.getElementsByTagName("context-param");
		for (int i = 0; i < params.getLength(); i++) {
			// Each context-param is set on the injected servlet context before the filter is
			// built, matching a container, which has them in place before any filter starts.
			servletContext.setInitParameter(text((Element) params.item(i), "param-name"), text((Element) params.item(i), "param-value"));
		}
		filter = filterOfWebXml(webXml, "/*", AuthenticationFilter.class.getName());
	}

	@After
	public void tearDown() {
		// Removes both the "session.id.<userId>" cache key and the online-list entry, because a
		// sign-in leaves both behind.
		for (String userId : new String[] { "101", "201" }) {
			cacheClient.delete("session.id." + userId);
			OnlineUserHandler.delete(userId);
		}
	}

	@Test
	public void ticketOfSignedInTeacherReachesServletWithUserData() throws Exception {
		Cookie ticket = signIn("teacher");
		// Shortening the session key to 60 s lets the later ttl > 60 assertion show that a passing
		// request renewed the session's lifetime.
		cacheClient.expire("session.id.101", 60);
		// declareQueue() with no arguments makes a server-named queue. Binding it to the
		// access-stat exchange and routing key lets the test read the message the filter publishes
		// for this request.
		String statQueue = amqpAdmin.declareQueue().getName();
		amqpAdmin.declareBinding(new Binding(statQueue, DestinationType.QUEUE, accessStatExchange, accessStatRoutingKey, null));

		// role.101 lacks /auth/teacher/**: the teacher's menus (seed) give it
		MockHttpServletRequest request = request("/auth/teacher/classtree/data.htm", ticket);
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);

		// assertSame shows the chain received the request object itself, not a wrapper, so
		// attributes set on it are visible to the servlet.
		assertSame(request, chain.getRequest());
		assertEquals(101L, request.getAttribute("userId"));
		assertEquals(RoleCst.TEACHER, request.getAttribute("currentRoleId"));
		// The seed teacher's current school has id 1.
		assertEquals(1L, request.getAttribute("currentSchoolId"));
		assertNotNull(request.getAttribute("currentMenus"));
		assertNotNull(request.getAttribute("userExtraInfo"));
		assertTrue(cacheClient.ttl("session.id.101") > 60);
		// Other requests may report to the same exchange, so accessStat skips messages until it
		// finds one for this URL.
		assertEquals(101L, accessStat(statQueue, request.getRequestURL().toString()).get("userId"));
	}

	@Test
	public void noTicketGoesToLoginPageOrAnswersJson() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		// There is no ticket cookie, so the chain is never reached. The answer is a page whose
		// script sends the top window to the login URL with an empty service parameter.
		filter.doFilter(request("/auth/common/userPref.htm"), response, chain);
		assertNull(chain.getRequest());
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("window.top.location.href = '" + loginUrl + "?service='"));

		MockHttpServletRequest async = request("/auth/common/userPref.htm");
		// The X-Requested-With header switches the refusal from a redirect page to JSON: success
		// false, code "401", and the login URL in datas.url.
		async.addHeader("X-Requested-With", "XMLHttpRequest");
		response = new MockHttpServletResponse();
		filter.doFilter(async, response, new MockFilterChain());
		Map<?, ?> json = JsonUtils.fromJSON(response.getContentAsString(), Map.class);
		assertEquals(false, json.get("success"));
		assertEquals("401", json.get("code"));
		assertEquals(loginUrl, ((Map<?, ?>) json.get("datas")).get("url"));
	}

	@Test
	public void roleWithoutUrlIsRefused() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		// A student's ticket on a teacher-only URL stops before the chain with status 403.
		filter.doFilter(request("/auth/teacher/classtree/data.htm", signIn("student")), response, chain);
		assertNull(chain.getRequest());
		assertEquals(403, response.getStatus());
	}

	@Test
	public void localeFromParameterThenCookie() throws Exception {
		// The locale parameter wins over the l_l cookie. The cookie applies when no parameter is
		// given, and Locale.CHINA applies when neither is present.
		MockHttpServletRequest request = request("/welcome.htm", new Cookie("l_l", "en_US"));
		request.addParameter("locale", "ja_JP");
		filter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
		assertEquals(Locale.JAPAN, request.getAttribute("locale"));

		request = request("/welcome.htm", new Cookie("l_l", "en_US"));
		filter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
		assertEquals(Locale.US, request.getAttribute("locale"));

		request = request("/welcome.htm");
		filter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
		assertEquals(Locale.CHINA, request.getAttribute("locale"));
	}

	@Test
	public void multipartUploadIsReadAndItsTemporaryFileDeleted() throws Exception {
		MockHttpServletRequest request = request("/welcome.htm");
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=XyZ");
		// The body has one plain field ("device") and one 20000-byte file part, separated by
		// boundary XyZ with CRLF line ends, as multipart/form-data requires.
		request.setContent(("--XyZ\r\nContent-Disposition: form-data; name=\"device\"\r\n\r\npad\r\n"
				+ "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n\r\n"
				+ StringUtils.repeat("x", 20000) + "\r\n--XyZ--\r\n").getBytes("UTF-8"));
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);

		// The request passed on is a multipart request, so the filter parsed the body and its
		// fields are readable as parameters.
		MultipartHttpServletRequest multipart = (MultipartHttpServletRequest) chain.getRequest();
		assertEquals("pad", multipart.getParameter("device"));
		File spilled = ((DiskFileItem) ((CommonsMultipartFile) multipart.getFile("file")).getFileItem()).getStoreLocation();
		// The file item's store location must be gone once doFilter returns, so any temporary file
		// made for the upload is deleted after the chain.
		assertFalse(spilled.getPath(), spilled.exists());
	}

	/**
	 * Signs the user in through the sign-in stand-in; gives its ticket cookie.
	 */
	private Cookie signIn(String loginName) throws Exception {
		// The request carries the shared servlet context. Without a service parameter,
		// SignInServlet answers with a page instead of a redirect.
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/login.htm");
		request.addParameter("loginName", loginName);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new SignInServlet().service(request, response);
		// Gives null when the login name is not a seed user, since the servlet then sets no
		// cookie.
		return response.getCookie("ticket");
	}

	private MockHttpServletRequest request(String path, Cookie... cookies) {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", path);
		// Cookies are set only when some are given, so a request made with none has no cookie
		// array at all.
		if (cookies.length > 0) {
			request.setCookies(cookies);
		}
		return request;
	}

	/**
	 * The access message of that URL (other requests may report to the same exchange meanwhile).
	 */
	private Map<?, ?> accessStat(String queue, String url) {
		Object message;
		// Each receive waits up to 5000 ms. Messages for other URLs are consumed and dropped, and
		// the loop ends once the queue stays empty for that long.
		while ((message = rabbitTemplate.receiveAndConvert(queue, 5000)) != null) {
			if (url.equals(((Map<?, ?>) message).get("url"))) {
				return (Map<?, ?>) message;
			}
		}
		// fail throws, so the return below is never reached.
		fail("no access message for " + url);
		return null;
	}

	// Finds the filter element by its class, then requires a filter-mapping with the same
	// filter-name and an exactly equal url-pattern. It returns a fresh instance from the public
	// no-arg constructor.
	private static Filter filterOfWebXml(Document webXml, String urlPattern, String filterClass) throws Exception {
		NodeList filters = webXml.getElementsByTagName("filter");
		NodeList mappings = webXml.getElementsByTagName("filter-mapping");
		for (int i = 0; i < filters.getLength(); i++) {
			Element filter = (Element) filters.item(i);
			if (filterClass.equals(text(filter, "filter-class"))) {
				for (int j = 0; j < mappings.getLength(); j++) {
					Element mapping = (Element) mappings.item(j);
					if (text(filter, "filter-name").equals(text(mapping, "filter-name")) && urlPattern.equals(text(mapping, "url-pattern"))) {
						return (Filter) Class.forName(filterClass).getDeclaredConstructor().newInstance();
					}
				}
			}
		}
		fail(filterClass + " is not mapped to " + urlPattern + " in web.xml");
		return null;
	}

	private static String text(Element element, String tag) {
		// Takes the first descendant with that tag and trims it, which fits indented XML. A
		// missing tag throws NullPointerException.
		return element.getElementsByTagName(tag).item(0).getTextContent().trim();
	}
}
