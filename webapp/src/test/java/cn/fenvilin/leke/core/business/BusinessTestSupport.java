package cn.fenvilin.leke.core.business;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.cas.SessionCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.stubs.fastdfs.FastDfsStub;
import cn.fenvilin.leke.stubs.remote.Seed;
import cn.fenvilin.leke.stubs.samba.MediaServiceServlet;
import cn.fenvilin.leke.stubs.samba.TransServiceServlet;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import javax.servlet.annotation.WebServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The webapp's Spring configuration as web.xml joins it (root.xml as the root context, mvc.xml as the
 * DispatcherServlet's), with the remote services' stand-ins (remote-stubs.xml), business-test.xml, and
 * the FastDFS and samba/media stand-ins started on free loopback ports before the context reads its settings.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		@ContextConfiguration(name = "root", initializers = BusinessTestSupport.StandIns.class, locations = {
				"file:src/main/webapp/WEB-INF/spring/root.xml", "classpath:remote-stubs.xml", "classpath:business-test.xml" }),
		@ContextConfiguration(name = "mvc", locations = "file:src/main/webapp/WEB-INF/spring/mvc.xml") })
public abstract class BusinessTestSupport {

	/** the shared storage of SambaBusService and the samba stand-ins */
	protected static final File SAMBA_ROOT = new File("target/samba").getAbsoluteFile();

	// Injects the leaf of the hierarchy, the mvc context, whose parent is the root context.
	@Autowired
	private WebApplicationContext mvcContext;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(mvcContext).build();
	}

	@After
	public void unbindUser() {
		// Clears everything bound to this thread, so a user bound by signIn cannot carry over into
		// the next test run on the same thread.
		ThreadLocalHolder.unBindAll();
	}

	/**
	 * Binds a seed user and its ticket to this thread, as the sign-in gate does for a signed-in request.
	 */
	protected static User signIn(String loginName) {
		// An unknown login name throws NoSuchElementException from get().
		User user = Seed.users().stream().filter(u -> loginName.equals(u.getLoginName())).findFirst().get();
		// The ticket comes from TicketUtils.getTicket with the same user id SignInServlet uses, so
		// it matches a real sign-in's ticket.
		ThreadLocalHolder.bindResource("ticket", TicketUtils.getTicket(String.valueOf(user.getId())));
		ThreadLocalHolder.bindResource(SessionCst.SESSION_ATTRIBUTE_USER_POJO, user);
		return user;
	}

	/**
	 * The JSON answer of the request, as a map.
	 */
	protected Map<String, Object> json(RequestBuilder request) throws Exception {
		// The body is decoded explicitly as UTF-8, so non-ASCII text in answers survives.
		return JsonUtils.fromJSON(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), Map.class);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T datas(Map<String, Object> json, String key) {
		// Unchecked: a datas value of another type fails with ClassCastException where the caller
		// uses it. An answer without datas throws NullPointerException.
		return (T) ((Map<String, Object>) json.get("datas")).get(key);
	}

	/**
	 * Starts the stand-ins once per JVM and points the settings at them (system properties override
	 * leke.properties and fastdfs-client.properties).
	 */
	public static class StandIns implements ApplicationContextInitializer<ConfigurableApplicationContext> {

		private static boolean started;

		@Override
		public void initialize(ConfigurableApplicationContext context) {
			try {
				start();
			} catch (Exception e) {
				// Wrapping the failure makes context loading fail with the cause attached.
				throw new IllegalStateException("stand-ins did not start", e);
			}
		}

		private static synchronized void start() throws Exception {
			if (started) {
				return;
			}
			Properties settings = new Properties();
			// Port 0 lets the system choose free ports. getTrackerPort then reports the tracker's
			// actual port for the client setting.
			settings.setProperty("fastdfs.stub.tracker_port", "0");
			settings.setProperty("fastdfs.stub.storage_port", "0");
			settings.setProperty("fastdfs.stub.folder", new File("target/fastdfs").getAbsolutePath());
			FastDfsStub fastDfs = new FastDfsStub(settings);
			fastDfs.start();
			System.setProperty("fastdfs.tracker_servers", "127.0.0.1:" + fastDfs.getTrackerPort());

			// Binding to port 0 also picks a free port here. The real port is read from the first
			// connector after start.
			Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
			ServletContextHandler stubs = new ServletContextHandler(server, "/stubs");
			String trans = TransServiceServlet.class.getAnnotation(WebServlet.class).value()[0];
			String media = MediaServiceServlet.class.getAnnotation(WebServlet.class).value()[0];
			stubs.addServlet(TransServiceServlet.class, trans);
			stubs.addServlet(MediaServiceServlet.class, media);
			server.start();
			String base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/stubs";
			System.setProperty("samba.stub.storage.root", SAMBA_ROOT.getPath());
			System.setProperty("samba.storage.root", SAMBA_ROOT.getPath());
			System.setProperty("samba.trans.remoteUrl", base + trans);
			System.setProperty("media.trans.remoteUrl", base + media);
			// Set last, so a failed start leaves the flag false and a later context tries again.
			started = true;
		}
	}
}
