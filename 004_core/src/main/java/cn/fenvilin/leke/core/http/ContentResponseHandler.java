package cn.fenvilin.leke.core.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;

/**
 * Reads the whole body, which gives the pooled connection back. A status of 300 or above throws
 * ErrorStateException after the body is consumed.
 */
public class ContentResponseHandler implements ResponseHandler<Content> {

	@Override
	public Content execute(HttpResponse httpResponse, HttpClientContext httpContext) throws IOException {
		StatusLine statusLine = httpResponse.getStatusLine();
		HttpEntity entity = httpResponse.getEntity();
		if (statusLine.getStatusCode() >= 300) {
			EntityUtils.consume(entity);
			throw new ErrorStateException(statusLine);
		}
		if (entity == null) {
			return new Content(new byte[0], null);
		}
		return new Content(EntityUtils.toByteArray(entity), ContentType.getLenient(entity));
	}

}
