/*
 * Sends objects to the configured exchange and routing key through the RabbitTemplate bean from
 * the Spring context.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import cn.fenvilin.leke.framework.exceptions.InternalException;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.mq.MessageSender;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class RabbitMQSender implements MessageSender {

	private static final Logger log = LoggerFactory.getLogger(RabbitMQSender.class);

	private String exchange;

	private String routingKey;

	private static final RabbitTemplate rabbitTemplate = SpringContextHolder.getBean(RabbitTemplate.class);

	static {
		// Runs once at class load and replaces the converter on the shared template bean, so every
		// other user of that RabbitTemplate also converts with DefaultMQMessageConverter.
		rabbitTemplate.setMessageConverter(new DefaultMQMessageConverter());
	}

	/**
	 * 设置exchange
	 */
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	/**
	 * 设置routingKey
	 */
	public void setRoutingKey(String routingKey) {
		this.routingKey = routingKey;
	}

	@Override
	public void send(Object object) {
		// A null message fails validation before anything is sent, and send errors are logged and
		// rethrown as InternalException with code 1004.
		Validation.notNull(object, "消息对象为空");
		try {
			rabbitTemplate.convertAndSend(exchange, routingKey, object);
		} catch (Exception e) {
			log.error("RabbitMQSender send message fail", e);
			throw new InternalException("1004", e);
		}
	}
}
