/*
 * Sends the same form-encoded parameters as an HTTP request to every configured address in turn,
 * discarding each response. Setters configure the address list, method, charset and template; a
 * parameter map is first converted to name-value pairs and then fanned out, one request per
 * address, each built and sent inside the template's callback.
 */
package cn.fenvilin.leke.core.notice;

import cn.fenvilin.leke.core.http.HttpCallback;
import cn.fenvilin.leke.core.http.HttpHelper;
import cn.fenvilin.leke.core.http.HttpTemplate;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class BusNoticeSender {

	private final static Logger logger = LoggerFactory.getLogger(BusNoticeSender.class);

	/**
	 * Accumulates across setUrls calls and is never cleared, so a second call appends rather than
	 * replaces; with an empty list sendNotice sends nothing.
	 */
	private List<String> urls = new ArrayList<String>();
	private String method = "POST";
	/**
	 * Used both to encode the form body and to decode the response text.
	 */
	private Charset charset = Consts.UTF_8;
	/**
	 * Must be injected before any send, since every request runs through its execute callback.
	 */
	private HttpTemplate httpTemplate;

	/**
	 * 设置发送地址，多个发送地址使用“,”分割
	 * 
	 * @param urls
	 */
	public void setUrls(String urls) {
		// Null or empty input leaves the current list unchanged.
		if (StringUtils.isEmpty(urls)) {
			return;
		}
		// Empty and blank entries are skipped and the rest trimmed, e.g. "a, b,, ,c" yields [a, b, c].
		String[] urlarray = urls.split(",");
		for (String url : urlarray) {
			if (StringUtils.hasText(url)) {
				this.urls.add(url.trim());
			}
		}
	}

	/**
	 * 设置提交请求的方法，默认为'POST'
	 * 
	 * @param method
	 */
	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * 设置输入内容的字符编码，默认为'UTF-8'
	 * 
	 * @param charset
	 */
	public void setCharset(String charset) {
		// Resolved immediately, so an unknown charset name fails here at configuration time rather
		// than when sending.
		this.charset = Charset.forName(charset);
	}

	public void setHttpTemplate(HttpTemplate httpTemplate) {
		this.httpTemplate = httpTemplate;
	}

	/**
	 * 发送信息
	 * 
	 * @param params
	 */
	public void sendNotice(Map<String, Object> params) {
		List<NameValuePair> list = HttpHelper.toNameValuePairs(params);
		sendNotice(list);
	}

	/**
	 * 发送消息
	 * 
	 * @param params
	 */
	public void sendNotice(final List<NameValuePair> params) {
		// Requests go out one after another in configured order, one per address.
		for (final String url : urls) {
			sendNotice(url, params);
		}
	}

	private void sendNotice(final String url, final List<NameValuePair> params) {
		if (logger.isInfoEnabled()) {
			logger.info("Send bus notice to '{}'.", url);
		}
		// The callback's String result is ignored here; only the request itself matters for a
		// notice.
		httpTemplate.execute(new HttpCallback<String>() {

			@Override
			public String execute(CloseableHttpClient client) throws IOException {
				// Set method, URI and content.
				RequestBuilder builder = RequestBuilder.create(method).setUri(url);
				// With null params the request carries no body, for example a bare POST.
				if (params != null) {
					builder.setEntity(new UrlEncodedFormEntity(params, charset));
				}
				HttpUriRequest request = builder.build();
				HttpClientContext context = HttpClientContext.create();

				// Send request.
				HttpResponse response = client.execute(request, context);
				HttpEntity entity = response.getEntity();

				// Get response content.
				if (entity != null) {
					// The whole body is buffered in memory and decoded with the same charset used
					// for the request.
					return new String(EntityUtils.toByteArray(entity), charset);
				} else {
					return "";
				}
			}

		});
	}

}
