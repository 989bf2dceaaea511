/*
 * Reports a message that a listener failed to handle: it logs the error and publishes a record of
 * it through the commonMleSender bean. The record is a map holding the first queue name, the
 * message as JSON, the message's class name, the full stack trace, this host's address and the
 * current epoch millis.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.framework.mq.MessageSender;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionMessageHandler {

    private static final Logger logger = LoggerFactory.getLogger(ExceptionMessageHandler.class);

    private static MessageSender commonMleSender = SpringContextHolder.getBean("commonMleSender");

    public static void handleException(Exception e, String[] queueNames, Object object) {
        String messageBody = JsonUtils.toJSON(object);
        if (logger.isErrorEnabled()) {
            // queueNames must be non-null and non-empty and object non-null, because getClass is
            // called below; otherwise this method itself throws.
            logger.error("Queue '" + queueNames[0] + "' handle error, message body: " + messageBody, e);
        }
        Map<String, Object> message = new HashMap<>();
        message.put("queueName", queueNames[0]);
        message.put("messageBody", messageBody);
        message.put("messageClass", object.getClass().getName());
        message.put("exceptionStack", getStackTrace(e));
        message.put("ipaddress", getIpAddress());
        message.put("createdOn", System.currentTimeMillis());
        commonMleSender.send(message);
    }

    private static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static String getIpAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception t) {
            // Falls back to the literal unknown when the local host address cannot be resolved.
            return "unknown";
        }
    }
}
