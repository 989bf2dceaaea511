/*
 * Drives HttpTemplate against a LoopbackHttpServer started fresh for each test, using a client
 * from CloseableHttpClientFactoryBean that is capped at one pooled connection. The tests cover
 * synchronous execute and asynchronous async calls and the echo text the server returns. They also
 * check that error statuses surface as ErrorStateException, that I/O failures surface as
 * HttpInvokerException, and which resources destroy releases. With only one connection, any call
 * that left a response unconsumed would make the next call in the same test wait and fail, so each
 * later successful call also checks that no connection leaked.
 */
package cn.fenvilin.leke.core.http;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTemplateTest {

	private LoopbackHttpServer server;
	private CloseableHttpClientFactoryBean factory;
	private HttpTemplate template;

	@Before
	public void start() throws Exception {
		server = new LoopbackHttpServer();
		factory = new CloseableHttpClientFactoryBean();
		// one pooled connection: a response left unread would block every later call
		factory.setMaxTotal(1);
		factory.setDefaultMaxPerRoute(1);
		// A two-second wait to lease the single connection, so a leaked connection turns into a
		// failed call instead of a hung test.
		factory.setDefaultConnectionRequestTimeout(2000);
		factory.afterPropertiesSet();
		// The template uses the factory's client; stop releases it by destroying the factory, and
		// this template is never destroyed itself.
		template = new HttpTemplate(factory.getObject());
		template.afterPropertiesSet();
	}

	@After
	public void stop() throws Exception {
		factory.destroy();
		server.close();
	}

	@Test
	public void syncAndAsyncCalls() throws Exception {
		Content post = template.execute(HttpInvocation.post(server.url("/echo")).addParameter("name", "张三"));
		// The server echoes method, raw query and body; a POST carries its parameter in the form
		// body, so the query part reads null and the value arrives UTF-8 percent-encoded.
		assertEquals("POST null name=%E5%BC%A0%E4%B8%89", post.asString());
		Content get = template.execute(HttpInvocation.get(server.url("/echo")).addParameter("a", 1));
		// For GET the parameter goes into the query string and the body is empty, which leaves the
		// trailing space.
		assertEquals("GET a=1 ", get.asString());

		Future<Content> future = template.async(HttpInvocation.get(server.url("/echo?b=2")));
		assertEquals("GET b=2 ", future.get(5, TimeUnit.SECONDS).asString());

		// any failure of the handler completes the future
		Future<String> failing = template.async(HttpInvocation.get(server.url("/echo")), (response, context) -> {
			throw new IllegalStateException("bad body");
		});
		try {
			failing.get(5, TimeUnit.SECONDS);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void errorStatusIsThrownAndFreesTheConnection() throws Exception {
		// Three failing calls in a row on one pooled connection: from the second call on, each
		// would time out if the error path kept the connection.
		for (int i = 0; i < 3; i++) {
			try {
				template.execute(HttpInvocation.get(server.url("/fail")));
				fail();
			} catch (ErrorStateException e) {
				assertEquals(500, e.getStatusLine().getStatusCode());
			}
		}
		Future<Content> future = template.async(HttpInvocation.get(server.url("/fail")));
		try {
			future.get(5, TimeUnit.SECONDS);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof ErrorStateException);
		}
		// This succeeds only if both the sync and the async error paths gave the connection back.
		assertEquals("GET null ", template.execute(HttpInvocation.get(server.url("/echo"))).asString());
	}

	@Test
	public void destroyReleasesOnlyWhatAfterPropertiesSetMade() throws Exception {
		// Built without a client, this template is expected to create its own client and executor
		// in afterPropertiesSet and shut them down in destroy, so the later async call is
		// rejected.
		HttpTemplate defaults = new HttpTemplate();
		defaults.afterPropertiesSet();
		assertEquals("GET null ", defaults.async(HttpInvocation.get(server.url("/echo"))).get(5, TimeUnit.SECONDS).asString());
		defaults.destroy();
		try {
			defaults.async(HttpInvocation.get(server.url("/echo")));
			fail("its thread pool is still running");
		} catch (RejectedExecutionException e) {
		}

		// an injected client and executor stay usable
		ExecutorService executor = Executors.newSingleThreadExecutor();
		HttpTemplate injected = new HttpTemplate(factory.getObject());
		injected.setExecutorService(executor);
		injected.afterPropertiesSet();
		injected.destroy();
		// destroy must leave the injected executor running; the test shuts it down itself.
		assertFalse(executor.isShutdown());
		executor.shutdown();
		// The shared client still works after a template built on it was destroyed.
		assertEquals("GET null ", template.execute(HttpInvocation.get(server.url("/echo"))).asString());
	}

	@Test(expected = HttpInvokerException.class)
	public void ioFailureIsWrapped() throws Exception {
		int closedPort;
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		template.execute(HttpInvocation.get("http://127.0.0.1:" + closedPort + "/"));
	}

}
