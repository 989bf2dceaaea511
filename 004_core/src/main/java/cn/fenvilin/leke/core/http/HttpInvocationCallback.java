/*
 * Turns an HttpInvocation into an Apache request, runs it on the given client, and hands the raw
 * response to a ResponseHandler. buildRequest reads the invocation's package-visible fields
 * directly: method, URL, headers, parameters, entity and request config. The invocation's method
 * and the presence of an entity decide whether parameters go into a form body or onto the query
 * string.
 */
package cn.fenvilin.leke.core.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供内建的HTTP执行
 * 
 */
public class HttpInvocationCallback<T> implements HttpCallback<T> {

	private static final Logger logger = LoggerFactory.getLogger(HttpInvocation.class);
	
	private HttpInvocation invocation;
	private ResponseHandler<T> handler;
	
	public HttpInvocationCallback(HttpInvocation invocation, ResponseHandler<T> handler) {
		
		this.invocation = invocation;
		this.handler = handler;
	}
	
	@Override
	public T execute(CloseableHttpClient httpClient) throws IOException {
		
		HttpUriRequest request = buildRequest();
		
		//外部Context暂不启用
		HttpClientContext context = HttpClientContext.create();
		HttpResponse response = httpClient.execute(request, context);
		if(logger.isDebugEnabled()) {
			logger.debug("http execute status: {}.", response.getStatusLine());
		}
		
		// Whatever the handler returns or throws becomes the callback's result.
		return handler.execute(response, context);
	}
	
	private HttpUriRequest buildRequest() {
		
		RequestBuilder builder = RequestBuilder.create(invocation.method).setUri(invocation.url);
		
		String name = null;
		String value = null;
		
		if(invocation.headers != null) {
			for(Iterator<String> iterator = invocation.headers.keySet().iterator(); iterator.hasNext();) {
				name = iterator.next();
				value = invocation.headers.get(name);
				// Headers with a null name or value are skipped, not sent.
				if(name != null && value != null) {
					builder.addHeader(name, value);
				}
			}
		}
		
		if (invocation.parameters != null && !invocation.parameters.isEmpty()) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			Object containValue = null;
			for (Iterator<String> iterator = invocation.parameters.keySet().iterator(); iterator.hasNext();) {
				name = iterator.next();
				containValue = invocation.parameters.get(name);
				// Null-valued parameters are dropped; the others are sent as their toString text,
				// in HashMap iteration order.
				if (name != null && containValue != null) {
					list.add(new BasicNameValuePair(name, containValue.toString()));
				}
			}

			//内容是否为空
			if(invocation.entity == null) {
				
				//Post put 方法按表单构建
				if("POST".equalsIgnoreCase(invocation.method) || "PUT".equalsIgnoreCase(invocation.method)) {
					//包含请求实体
					builder.setEntity(new UrlEncodedFormEntity(list, invocation.charset));
				} else {
					// 以参数方式加到请求URL后面
					builder.addParameters(list.toArray(new NameValuePair[0]));
				}
				
			} else {
				// With a custom entity the parameters always go to the URL. For example, POST with
				// a=1 and no entity sends the body a=1, while the same POST with a byte entity
				// sends that entity to the URL ending ?a=1.
				builder.addParameters(list.toArray(new NameValuePair[0]));
			}
		}
		
		//自定义HttpEntity
		if(invocation.entity != null) {
			// Runs after the parameter branch, so a custom entity is the body whenever one is set.
			builder.setEntity(invocation.entity);
		}

		//配置
		if (invocation.requestConfig != null) {
			// A per-invocation config replaces the client's default request config for this
			// request only.
			builder.setConfig(invocation.requestConfig);
		}

		//返回请求对象
		return builder.build();
	}

}
