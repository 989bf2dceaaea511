package cn.fenvilin.leke.core.http;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * These fields are package-private so HttpInvocationCallback can read them when it builds the
 * request. method is GET unless post() is used.
 */
public class HttpInvocation implements Serializable, Cloneable {
	
	private static final long serialVersionUID = -409248195151836940L;
	private static final Logger logger = LoggerFactory.getLogger(HttpInvocation.class);
	
	String url;
	String method = "GET";
	HttpEntity entity;
	HashMap<String, String> headers;
	HashMap<String, Object> parameters;
	
	Charset charset = Consts.UTF_8;
	RequestConfig requestConfig;

	private HttpInvocation(String url) {
		this.url = url;
	}
	
	private HttpInvocation(String url, String method) {
		this.url = url;
		this.method = method;
	}
	
	/**
	 * 设置内容的字符集
	 * @param charset
	 * @return
	 */
	public HttpInvocation setCharset(Charset charset) {
		this.charset = charset;
		return this;
	}
	
	/**
	 * Throws if the name is unknown, unlike the factory bean's charset setter.
	 */
	public HttpInvocation setCharset(String charset) {
		this.charset = Charset.forName(charset);
		return this;
	}
	
	/**
	 * 设置请求的配置
	 * @param requestConfig
	 * @return
	 */
	public HttpInvocation setRequestConfig(RequestConfig requestConfig) {
		this.requestConfig = requestConfig;
		return this;
	}
	
	/**
	 * 设置请求的实体，未用上面的方法构造
	 * @param entity
	 * @return
	 */
	public HttpInvocation setEntity(HttpEntity entity) {
		// Same effect as body(). Once an entity is set, parameters always go onto the URL, even
		// for POST.
		this.entity = entity;
		return this;
	}
	
	/**
	 * 设置HTTP报文实体，允许通过bodyXXX方法构造请求的实体内容
	 * @param entity 请求报文实体对象
	 * @return
	 */
	public HttpInvocation body(HttpEntity entity) {
		this.entity = entity;
		return this;
	}

	/**
	 * 构建表单请求
	 * @param formParams 表单数据
	 * @param charset 
	 * @return
	 */
	public HttpInvocation bodyForm(Iterable<? extends NameValuePair> formParams, final Charset charset) {
		return  body(new UrlEncodedFormEntity(formParams, charset));
	}
	
	/**
	 * 构建表单请求, 使用内置的字符集
	 * @param formParams 表单参数
	 * @return
	 */
	public HttpInvocation bodyForm(final Iterable<? extends NameValuePair> formParams) {
		// The charset is read now, so a later setCharset does not change an entity already built.
		return bodyForm(formParams, this.charset);
	}
	
	/**
	 * 构建表单请求, 使用内置的字符集
	 * @param formParams 表单参数
	 * @return
	 */
	public HttpInvocation bodyForm(NameValuePair... formParams) {
		return bodyForm(Arrays.asList(formParams), this.charset);
	}

	/**
	 * 
	 * @param content 文本内容
	 * @param contentType 内容头
	 * @return
	 */
	public HttpInvocation bodyString(String content, ContentType contentType) {
		return body(new StringEntity(content, contentType));
	}
	
	/**
	 * 请求实体内容为文件
	 * @param file 上传的文件
	 * @param contentType 文件的内容MIME类型头
	 * @return
	 */
	public HttpInvocation bodyFile(File file, ContentType contentType){
		return body(new FileEntity(file, contentType));
	}
	
	/**
	 * 请求实体内容为字节报文
	 * @param bytes 字节内容
	 * @return
	 */
	public HttpInvocation bodyByteArray(final byte[] bytes) {
		return body(new ByteArrayEntity(bytes));
	}
	
	/**
	 * 请求实体内容为字节报文
	 * @param bytes 字节内容
	 * @param off 开始读取索引
	 * @param len 满度
	 * @return
	 */
	public HttpInvocation bodyByteArray(byte[] bytes, int off, int len) {
		return body(new ByteArrayEntity(bytes, off, len));
	}
	
	/**
	 * 请求请实体内容为输入流，无需指定字节长度
	 * @param instream 输入流
	 * @return
	 */
	public HttpInvocation bodyStream(final InputStream instream) {
		// A length of -1 means the length is unknown, so the stream is sent with no fixed
		// Content-Length.
		return body(new InputStreamEntity(instream, -1));
	}
	
	/**
	 * 请求请实体内容为输入流，无需指定字节长度，指定输入流的MIME类型
	 * @param instream 输入流
	 * @return
	 */
	public HttpInvocation bodyStream(final InputStream instream, ContentType contentType) {
		return body(new InputStreamEntity(instream, -1, contentType));
	}
	
	/**
	 * 获取请求头
	 * @param name 请求头名称
	 * @return
	 */
	public String getHeader(String name) {
		String param = null;
		if(this.headers != null) {
			param = this.headers.get(name);
		}
		return param;
	}
	
	/**
	 * 获取请求参数
	 * @param name 请求参数名称
	 * @return
	 */
	public Object getParameter(String name) {
		Object param = null;
		if(this.parameters != null) {
			param = this.parameters.get(name);
		}
		return param;
	}
	
	/**
	 * 设置头
	 * @param name 头名称
	 * @param value 头值
	 * @return
	 */
	public HttpInvocation addHeader(String name, String value) {
		if(this.headers == null) {
			this.headers = new HashMap<String, String>();
		}
		
		this.headers.put(name, value);
		
		if(logger.isDebugEnabled()) {
			logger.debug("Set headers {} = {}.", name, value);
		}
		
		return this;
	}
	
	/**
	 * 设置参数，post put 入法施参数为表单，get delete 方法参数为url拚接
	 * @param name 参数名称
	 * @param value 参数值，为空时不设置
	 * @return
	 */
	public HttpInvocation addParameter(String name, Object value) {

		if(this.parameters == null) {
			this.parameters = new HashMap<String, Object>();
		}
		
		this.parameters.put(name, value);
		
		if(logger.isDebugEnabled()) {
			logger.debug("Set parameter {} = {}.", name, value);
		}
		
		return this;
	}
	
	/**
	 * Only headers and parameters are reset; the url, method, entity, charset and request config
	 * stay.
	 */
	public void clear() {
		
		this.headers = null;
		this.parameters = null;
	}
	
	/**
	 * The two maps are copied one level deep so the clone can add entries alone. The entity,
	 * request config and values inside the maps stay shared with the original.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		HttpInvocation clone = (HttpInvocation)super.clone();
		if(this.headers != null) {
			clone.headers = (HashMap<String, String>)this.headers.clone();
		}
		if(this.parameters != null) {
			clone.parameters = (HashMap<String, Object>)this.parameters.clone();
		}
		return clone;
	}

	/**
	 * GET请求
	 * @param url
	 * @return
	 */
	public static HttpInvocation get(String url) {
		
		if(logger.isDebugEnabled()) {
			logger.debug("Http get method, url: {}.", url);
		}
		return new HttpInvocation(url);
	}
	
	/**
	 * POST请求
	 * @return
	 */
	public static HttpInvocation post(String url) {
		
		if(logger.isDebugEnabled()) {
			logger.debug("Http post method, url: {}.", url);
		}
		return new HttpInvocation(url, "POST");
	}

}
