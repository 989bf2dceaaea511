/*
 * Turns an executed response and its context into the caller's result type.
 */
package cn.fenvilin.leke.core.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.protocol.HttpClientContext;

public interface ResponseHandler<T> {

	public T execute(HttpResponse httpResponse, HttpClientContext httpContext) throws IOException;
	
}
