/*
 * Builds one map per request from the URL, servlet path, HTTP method, remote address, User-Agent
 * header, the request attributes userId, spm and executeTime, and the current time in epoch
 * milliseconds, then passes it to the MessageSender bean named accessStatSender. The sender is
 * looked up from the Spring context on first use and kept in a static field, so the context must
 * be ready before the first send.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.framework.mq.MessageSender;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 访问统计：每个请求结束时，将访问记录通过 accessStatSender（MessageSender）发送到消息队列
 */
public class AccessStatHandler {

	private static final Logger logger = LoggerFactory.getLogger(AccessStatHandler.class);

	private static MessageSender accessStatSender;

	/**
	 * Any exception is logged and swallowed, so the statistics never change the answer of the request.
	 */
	public static void send(HttpServletRequest request) {
		try {
			Map<String, Object> message = new HashMap<>();
			message.put("url", request.getRequestURL().toString());
			message.put("servletPath", request.getServletPath());
			message.put("method", request.getMethod());
			// Attributes the request lacks are stored as null values, which HashMap accepts.
			message.put("userId", request.getAttribute("userId"));
			message.put("spm", request.getAttribute("spm"));
			message.put("executeTime", request.getAttribute("executeTime"));
			message.put("ipaddress", request.getRemoteAddr());
			message.put("userAgent", request.getHeader("User-Agent"));
			message.put("createdOn", System.currentTimeMillis());
			getSender().send(message);
		} catch (Exception e) {
			logger.error("access stat send fail: " + e.getMessage(), e);
		}
	}

	private static MessageSender getSender() {
		if (accessStatSender == null) {
			// The lookup runs only while the field is null; later calls reuse the same sender.
			accessStatSender = SpringContextHolder.getBean("accessStatSender");
		}
		return accessStatSender;
	}
}
