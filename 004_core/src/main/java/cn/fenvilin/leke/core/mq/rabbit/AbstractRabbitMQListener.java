/*
 * Base for message handlers that set up their own Rabbit listener container once their properties
 * are set. afterPropertiesSet wraps this bean in a MessageListenerAdapter that converts messages
 * with DefaultMQMessageConverter and calls wrapHandleMessage. It then registers a
 * SimpleMessageListenerContainer bean definition bound to queueNames and the ConnectionFactory
 * bean. wrapHandleMessage calls the subclass's handleMessage and sorts failures: the listed
 * exception types are logged and rethrown to the container, while any other exception is reported
 * through ExceptionMessageHandler and swallowed, so the message counts as handled.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import cn.fenvilin.leke.common.utils.IdentityUtils;
import cn.fenvilin.leke.core.mq.MessageListener;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.adapter.MessageListenerAdapter;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.dao.DataAccessException;
import org.springframework.remoting.RemoteAccessException;

import redis.clients.jedis.exceptions.JedisException;

public abstract class AbstractRabbitMQListener implements MessageListener, InitializingBean {

    private static final Logger logger = LoggerFactory.getLogger(MessageListener.class);

    private static final String DEFAULT_QUEUE_NAMES = "queueNames";

    private static final String DEFAULT_MESSAGE_LISTENER = "messageListener";

    private static final String DEFAULT_CONNECTION_FACTORY = "connectionFactory";

    private static final String DEFAULT_LISTENER_METHOD_NAME = "wrapHandleMessage";

    private String[] queueNames;

    /**
     * Resolved as each instance is constructed, so SpringContextHolder must already hold the
     * context at that point.
     */
    private ConnectionFactory connectionFactory = SpringContextHolder.getBean(ConnectionFactory.class);

    /**
     * Resolved once at class initialisation, and it must be an AbstractApplicationContext so its
     * bean factory can take new bean definitions.
     */
    private static final AbstractApplicationContext applicationContext =
            (AbstractApplicationContext) SpringContextHolder.getApplicationContext();

    /**
     * Must be set before afterPropertiesSet runs, since the container definition copies this
     * array, and ExceptionMessageHandler reads its first element.
     */
    public void setQueueNames(String[] queueNames) {
        this.queueNames = queueNames;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        MessageListenerAdapter mla = new MessageListenerAdapter(this);
        mla.setMessageConverter(new DefaultMQMessageConverter());
        // Names the public method below by string, so renaming wrapHandleMessage breaks dispatch
        // without a compile error.
        mla.setDefaultListenerMethod(DEFAULT_LISTENER_METHOD_NAME);
        DefaultListableBeanFactory dlbf = (DefaultListableBeanFactory) applicationContext.getBeanFactory();
        GenericBeanDefinition messageListenerContainer = new GenericBeanDefinition();
        Map<String, Object> properties = new HashMap<>();
        // The keys match SimpleMessageListenerContainer property names, so these values reach the
        // container through its setters when the bean is created.
        properties.put(DEFAULT_QUEUE_NAMES, queueNames);
        properties.put(DEFAULT_MESSAGE_LISTENER, mla);
        properties.put(DEFAULT_CONNECTION_FACTORY, connectionFactory);
        messageListenerContainer.setBeanClass(SimpleMessageListenerContainer.class);
        messageListenerContainer.setPropertyValues(new MutablePropertyValues(properties));
        dlbf.registerBeanDefinition(IdentityUtils.uuid2(), messageListenerContainer);
    }

    public void wrapHandleMessage(Object object) throws Exception {
        try {
            handleMessage(object);
        } catch (MessageRequiredRepeatRunException e) {
            logger.debug("Message Listener Error.", e);
            throw e;
        } catch (DataAccessException e) {
            logger.error("Message Listener Error.", e);
            throw e;
        } catch (RemoteAccessException e) {
            logger.error("Message Listener Error.", e);
            throw e;
        } catch (MessageQueueException e) {
            logger.error("Message Listener Error.", e);
            throw e;
        } catch (JedisException e) {
            logger.error("Message Listener Error.", e);
            throw e;
        } catch (Exception e) {
            // All other exceptions end here: they are reported and not rethrown, so the container
            // treats the message as processed.
            ExceptionMessageHandler.handleException(e, queueNames, object);
        }
    }
}
