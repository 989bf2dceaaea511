package cn.fenvilin.leke.core.mq.rabbit;

import org.springframework.amqp.support.converter.SimpleMessageConverter;

/**
 * 消息转换：Java serialization, so a message arrives with the Java type it was sent with (String
 * and byte[] travel as text and bytes). Only the JDK's and the project's classes are read back.
 */
public class DefaultMQMessageConverter extends SimpleMessageConverter {

	public DefaultMQMessageConverter() {
		addAllowedListPatterns("java.*", "cn.fenvilin.leke.*");
	}

}
