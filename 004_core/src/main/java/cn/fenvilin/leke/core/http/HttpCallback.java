/*
 * Unit of work that HttpTemplate runs with its shared client.
 */
package cn.fenvilin.leke.core.http;

import java.io.IOException;

import org.apache.http.impl.client.CloseableHttpClient;

public interface HttpCallback<T> {
	
	public T execute(CloseableHttpClient httpClient) throws IOException;

}
