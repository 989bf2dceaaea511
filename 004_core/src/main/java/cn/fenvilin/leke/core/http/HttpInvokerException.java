/*
 * Exception type for failed HTTP calls. Each constructor passes its arguments unchanged to the
 * matching LekeRuntimeException constructor, and HttpTemplate wraps IOExceptions in it.
 */
package cn.fenvilin.leke.core.http;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

/**
 * http调用异常
 *
 */
public class HttpInvokerException extends LekeRuntimeException {

	private static final long serialVersionUID = -2878289814628929122L;
	
	public HttpInvokerException(String msg){
		super(msg);
	}
	
	public HttpInvokerException(String code,Object... arguments){
		super(code,arguments);
	}
	
	public HttpInvokerException(String code, Throwable cause, Object... arguments){
		super(code,cause,arguments);
	}
	
	public HttpInvokerException(Throwable cause){
		super(cause);
	}

}
