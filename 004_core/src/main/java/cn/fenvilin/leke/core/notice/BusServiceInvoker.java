/*
 * Calls one configured service address over HTTP with form-encoded parameters and returns the
 * response body as text. Spring sets url, method, charset and template, then afterPropertiesSet
 * checks that url is present. execute(Map) converts the map to name-value pairs and delegates to
 * execute(List), which builds and sends the request inside the template's callback.
 */
package cn.fenvilin.leke.core.notice;

import cn.fenvilin.leke.core.http.HttpCallback;
import cn.fenvilin.leke.core.http.HttpHelper;
import cn.fenvilin.leke.core.http.HttpTemplate;

import java.io.IOException;
import java.nio.charset.Charset;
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
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * 调用总线服务并返回响应内容<br/>
 * 
 */
public class BusServiceInvoker implements InitializingBean {

	private final static Logger logger = LoggerFactory.getLogger(BusServiceInvoker.class);

	/**
	 * Required; checked in afterPropertiesSet, which the container calls after setting properties.
	 */
	private String url;
	private String method = "POST";
	private Charset charset = Consts.UTF_8;
	/**
	 * Must be injected before execute; unlike url, it is not checked at startup.
	 */
	private HttpTemplate httpTemplate;

	/**
	 * 设置目标服务的URL地址
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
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
		// Unknown charset names fail here at configuration time.
		this.charset = Charset.forName(charset);
	}

	public void setHttpTemplate(HttpTemplate httpTemplate) {
		this.httpTemplate = httpTemplate;
	}

	/**
	 * Only null is rejected, so an empty url string still passes this check.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		// Assert.
		Assert.notNull(url, "Parameter URL cannot be empty.");
	}

	/**
	 * 执行ESB服务
	 * 
	 * @param params
	 */
	public String execute(Map<String, Object> params) {
		List<NameValuePair> list = HttpHelper.toNameValuePairs(params);
		return execute(list);
	}

	/**
	 * 执行ESB服务
	 * 
	 * @param params
	 */
	public String execute(final List<NameValuePair> params) {
		if (logger.isInfoEnabled()) {
			logger.info("Send bus service to '{}'.", url);
		}

		// The callback's String is passed back to the caller through the template.
		return httpTemplate.execute(new HttpCallback<String>() {

			@Override
			public String execute(CloseableHttpClient client) throws IOException {
				// Set method, URI and content.
				RequestBuilder builder = RequestBuilder.create(method).setUri(url);
				// With null params the request is sent without a body.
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
					return new String(EntityUtils.toByteArray(entity), charset);
				} else {
					// The same empty string results when the body is empty, so callers cannot tell
					// the two cases apart.
					return "";
				}
			}

		});
	}

}
