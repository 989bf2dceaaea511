/*
 * Sends one parameter map through BusNoticeSender to two loopback URLs and through
 * BusServiceInvoker to the echo path, both on a default HttpTemplate, and checks what the server
 * recorded and returned.
 */
package cn.fenvilin.leke.core.notice;

import static org.junit.Assert.*;

import cn.fenvilin.leke.core.http.HttpTemplate;
import cn.fenvilin.leke.core.http.LoopbackHttpServer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class BusNoticeSenderTest {

	@Test
	public void noticesGoToEveryUrlAndServicesAnswer() throws Exception {
		try (LoopbackHttpServer server = new LoopbackHttpServer()) {
			HttpTemplate template = new HttpTemplate();
			template.afterPropertiesSet();
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			params.put("id", 5);
			params.put("empty", null);

			BusNoticeSender sender = new BusNoticeSender();
			sender.setHttpTemplate(template);
			// The list holds an empty entry and a space after a comma, yet exactly two requests
			// must result.
			sender.setUrls(server.url("/a") + ",, " + server.url("/b"));
			sender.sendNotice(params);
			// The null-valued parameter is left out of the form body on both requests.
			assertEquals(Arrays.asList("POST /a null id=5", "POST /b null id=5"), server.requests);

			BusServiceInvoker invoker = new BusServiceInvoker();
			invoker.setHttpTemplate(template);
			invoker.setUrl(server.url("/echo"));
			invoker.afterPropertiesSet();
			assertEquals("POST null id=5", invoker.execute(params));
		}
	}

}
