/*
 * Checks both ends of the Hessian setup in one test. The root context from core-test.xml must hold
 * exporter beans named after their service paths, including one for a proxied bean. A client
 * context given only a properties map must then produce a working proxy. Jetty serves the
 * exporters on a free loopback port through a DispatcherServlet whose context has the root as
 * parent, so the exporter beans are found by request path. The server and web context are torn
 * down in finally even when an assertion fails.
 */
package cn.fenvilin.leke.core.webservice;

import static org.junit.Assert.*;

import cn.fenvilin.leke.core.webservice.sample.EchoService;

import java.net.InetSocketAddress;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.remoting.caucho.HessianServiceExporter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * The root context (core-test.xml) exports the sample service; a DispatcherServlet under it serves
 * *.ws on loopback, and a client context reaches it through WebServiceClientInvoker's proxy.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class WebServiceTest {

	@Autowired
	private ApplicationContext root;

	@Test
	public void exportedServiceIsCalledThroughTheProxy() throws Exception {
		assertTrue(root.containsBean("/remote/echoService.ws"));
		// a proxied bean whose interface comes from its superclass is exported with that interface
		assertTrue(AopUtils.isAopProxy(root.getBean("loudEchoService")));
		assertEquals(EchoService.class, root.getBean("/remote/loudEchoService.ws", HessianServiceExporter.class).getServiceInterface());
		AnnotationConfigWebApplicationContext web = new AnnotationConfigWebApplicationContext();
		web.setParent(root);
		// Port 0 on loopback; the real port is read from the first connector once the server has
		// started.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler handler = new ServletContextHandler();
		// Only *.ws requests reach the dispatcher, matching the exporter bean names.
		handler.addServlet(new ServletHolder(new DispatcherServlet(web)), "*.ws");
		server.setHandler(handler);
		server.start();
		try (GenericApplicationContext client = new GenericApplicationContext()) {
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			Properties services = new Properties();
			// The properties map an interface name to its exporter's URL; the invoker is expected
			// to register a proxy bean for each entry.
			services.setProperty(EchoService.class.getName(), "http://127.0.0.1:" + port + "/remote/echoService.ws");
			client.registerBean(WebServiceClientInvoker.class, bd -> bd.getPropertyValues().add("services", services));
			client.refresh();

			// proxy_echoService is the name the invoker is expected to give this proxy.
			assertTrue(client.containsBean("proxy_echoService"));
			// Looked up by type, so the call goes over HTTP to EchoServiceImpl and back.
			assertEquals("hello Tom", client.getBean(EchoService.class).echo("Tom"));
		} finally {
			server.stop();
			web.close();
		}
	}

}
