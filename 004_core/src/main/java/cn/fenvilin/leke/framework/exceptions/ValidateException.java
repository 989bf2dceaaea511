package cn.fenvilin.leke.framework.exceptions;

/**
 * 数据校验异常：the message is meant for the user (callers show it as the error text).
 */
public class ValidateException extends LekeRuntimeException {

	private static final long serialVersionUID = 2290538237460372071L;

	public ValidateException(String msg) {
		super(msg);
	}

}
