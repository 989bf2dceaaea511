/*
 * Embeds the JDK's built-in HttpServer with one handler on the root context, so every path reaches
 * the same lambda. Tests build addresses with url and read requests after their calls.
 */
package cn.fenvilin.leke.core.http;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.IOUtils;

/**
 * HTTP server on a free loopback port: /echo answers 200 with "METHOD query body" (UTF-8), /fail
 * answers 500; every request is kept as "METHOD path query body".
 */
public class LoopbackHttpServer implements AutoCloseable {

	/**
	 * Copy-on-write, because the handler appends on the server's thread while the test thread
	 * reads the list.
	 */
	public final List<String> requests = new CopyOnWriteArrayList<String>();

	private final HttpServer server;

	public LoopbackHttpServer() throws IOException {
		// Port 0 lets the system pick a free port; url reads the real port back from the bound
		// address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
			// The raw query keeps its percent-encoding as sent and is null when the URL has none,
			// which then appears in the text as null.
			String query = exchange.getRequestURI().getRawQuery();
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + query + " " + body);
			boolean fail = exchange.getRequestURI().getPath().startsWith("/fail");
			byte[] answer = (fail ? "error" : exchange.getRequestMethod() + " " + query + " " + body).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			// The length is known in advance from the byte array, so the response is sent
			// fixed-length, and close then ends the exchange.
			exchange.sendResponseHeaders(fail ? 500 : 200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		// A zero delay means stop doesn't wait for exchanges still in progress.
		server.stop(0);
	}

}
