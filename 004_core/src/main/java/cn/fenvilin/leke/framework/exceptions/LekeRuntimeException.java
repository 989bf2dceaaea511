package cn.fenvilin.leke.framework.exceptions;

import cn.fenvilin.leke.framework.spring.MessageSource;

/**
 * 乐课运行时异常<br/>
 * The message is the text of the message code (through MessageSource, in the request's locale),
 * or the code itself when no text is defined for it, so plain messages may be passed as codes.
 * A call with (String, Throwable) takes the (code, cause, arguments) form.
 */
public class LekeRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -6129742314395312960L;

	public LekeRuntimeException(String msg) {
		super(MessageSource.getMessage(msg));
	}

	public LekeRuntimeException(String code, Object... arguments) {
		super(MessageSource.getMessage(code, arguments));
	}

	public LekeRuntimeException(String code, Throwable cause, Object... arguments) {
		super(MessageSource.getMessage(code, arguments), cause);
	}

	public LekeRuntimeException(Throwable cause) {
		super(cause);
	}

}
