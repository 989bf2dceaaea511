/*
 * Runtime exception for queue-processing failures; AbstractRabbitMQListener logs it at error level
 * and rethrows it instead of reporting the message through ExceptionMessageHandler.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

public class MessageQueueException extends LekeRuntimeException {

    private static final long serialVersionUID = -8387052420954303830L;

    public MessageQueueException(String code, Object... arguments) {
        super(code, arguments);
    }

    public MessageQueueException(String code, Throwable cause, Object... arguments) {
        super(code, cause, arguments);
    }

    public MessageQueueException(String msg) {
        super(msg);
    }

    public MessageQueueException(Throwable cause) {
        super(cause);
    }
}
