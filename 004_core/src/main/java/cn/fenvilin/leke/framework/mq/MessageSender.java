/*
 * Contract for publishing an object as a queue message.
 */
package cn.fenvilin.leke.framework.mq;

/**
 * 消息发送
 */
public interface MessageSender {

	void send(Object object);

}
