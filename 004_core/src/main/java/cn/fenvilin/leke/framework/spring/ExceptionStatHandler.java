/*
 * Reports an exception as a map with its class name, message, full stack trace, local host address
 * and current time in milliseconds. The map goes to the sender bean, which is looked up anew on
 * each call. Nothing is thrown back to the caller.
 */
package cn.fenvilin.leke.framework.spring;

import cn.fenvilin.leke.framework.mq.MessageSender;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常报警：publishes the exception through the MessageSender bean "commonMleSender", like
 * ExceptionMessageHandler does for failed queue messages. A failure to report is only logged.
 */
public class ExceptionStatHandler {

	private static final Logger logger = LoggerFactory.getLogger(ExceptionStatHandler.class);

	public static void send(Exception e) {
		try {
			MessageSender commonMleSender = SpringContextHolder.getBean("commonMleSender");
			Map<String, Object> message = new HashMap<>();
			message.put("exceptionClass", e.getClass().getName());
			message.put("message", e.getMessage());
			StringWriter writer = new StringWriter();
			// The stack trace is captured as text, so the message holds only strings and numbers.
			e.printStackTrace(new PrintWriter(writer));
			message.put("exceptionStack", writer.toString());
			message.put("ipaddress", getIpAddress());
			message.put("createdOn", System.currentTimeMillis());
			commonMleSender.send(message);
		} catch (Exception | LinkageError t) {
			logger.error("Exception report failed.", t);
		}
	}

	private static String getIpAddress() {
		try {
			// If the local host name cannot be resolved, the report still goes out with "unknown".
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception t) {
			return "unknown";
		}
	}

}
