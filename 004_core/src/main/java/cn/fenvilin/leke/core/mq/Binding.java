/*
 * Spring AMQP Binding with a shorthand constructor that binds a queue to an exchange by routing
 * key, with no extra arguments.
 */
package cn.fenvilin.leke.core.mq;

import java.util.Map;

public class Binding extends org.springframework.amqp.core.Binding {

    public Binding(String destination, DestinationType destinationType, String exchange, String routingKey,
            Map<String, Object> arguments) {
        super(destination, destinationType, exchange, routingKey, arguments);
    }

    public Binding(String destination, String exchange, String routingKey) {
        super(destination, DestinationType.QUEUE, exchange, routingKey, null);
    }
}
