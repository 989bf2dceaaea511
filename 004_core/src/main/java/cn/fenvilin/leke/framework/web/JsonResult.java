/*
 * Response body for asynchronous requests. A new result counts as a success with no message until
 * setErr or setSysErr marks it failed. Data go into a name-keyed map, and setDatas replaces that
 * map as a whole.
 */
package cn.fenvilin.leke.framework.web;

import cn.fenvilin.leke.framework.spring.MessageSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步请求的JSON结果：success, message, code, ticket and the named datas.
 */
public class JsonResult implements Serializable {

	private static final long serialVersionUID = -1539470413862227153L;

	private boolean success = true;

	private String message;

	private String code;

	private String ticket;

	private Map<String, Object> datas = new HashMap<String, Object>();

	public JsonResult() {
	}

	public JsonResult(Boolean success, String message) {
		// The Boolean is unboxed here, so passing null throws NullPointerException.
		this.success = success;
		this.message = message;
	}

	public void addDatas(String key, Object value) {
		// A key that is already present is overwritten.
		this.datas.put(key, value);
	}

	/**
	 * 业务错误，message为给用户的提示
	 */
	public void setErr(String message) {
		this.success = false;
		this.message = message;
	}

	/**
	 * 系统错误
	 */
	public void setSysErr() {
		// The text comes from the message code in the request's locale. When no text is defined,
		// the code itself is used.
		setErr(MessageSource.getMessage("leke.base.message.server.internal.error"));
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public Map<String, Object> getDatas() {
		return datas;
	}

	public void setDatas(Map<String, Object> datas) {
		this.datas = datas;
	}

}
