/*
 * Runtime exception for internal failures: the code becomes the message text through message
 * lookup, and the cause is kept.
 */
package cn.fenvilin.leke.framework.exceptions;

/**
 * 系统内部异常，code为错误编码
 */
public class InternalException extends LekeRuntimeException {

	private static final long serialVersionUID = -3013415920834591263L;

	public InternalException(String code, Throwable cause) {
		super(code, cause);
	}

}
