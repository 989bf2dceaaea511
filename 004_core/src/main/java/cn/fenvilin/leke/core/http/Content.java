package cn.fenvilin.leke.core.http;

import java.nio.charset.Charset;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;

/**
 * 响应内容：the body bytes and their content type.
 */
public class Content {

	private final byte[] raw;

	private final ContentType type;

	public Content(byte[] raw, ContentType type) {
		this.raw = raw;
		this.type = type;
	}

	/**
	 * Decoded with the charset of the content type, UTF-8 when it names none.
	 */
	public String asString() {
		Charset charset = type == null ? null : type.getCharset();
		return new String(raw, charset == null ? Consts.UTF_8 : charset);
	}

}
