/*
 * Runtime exception a handler can throw so that AbstractRabbitMQListener, after logging only at
 * debug level, rethrows it to the container instead of reporting the message through
 * ExceptionMessageHandler.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

public class MessageRequiredRepeatRunException extends LekeRuntimeException {

    private static final long serialVersionUID = -8387052420954303830L;

    public MessageRequiredRepeatRunException(String code, Object... arguments) {
        super(code, arguments);
    }

    public MessageRequiredRepeatRunException(String code, Throwable cause, Object... arguments) {
        super(code, cause, arguments);
    }

    public MessageRequiredRepeatRunException(String msg) {
        super(msg);
    }

    public MessageRequiredRepeatRunException(Throwable cause) {
        super(cause);
    }
}
