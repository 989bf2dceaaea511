package cn.fenvilin.leke.cas.client.exception;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

/**
 * Exception to be used to describe condition where checking ticket against CAS server validation failed.
 * 
 */
public class TicketValidationException extends LekeRuntimeException {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = -6161091885007457328L;

	public TicketValidationException(Throwable cause) {
		super(cause);
	}

	/**
	 * The message is passed as both the code and the argument. A single String argument picks this
	 * constructor over the varargs one.
	 */
	public TicketValidationException(String msg) {
		super(msg, msg);
	}

	public TicketValidationException(String code, Object... arguments) {
		super(code, arguments);
	}

	public TicketValidationException(String code, Throwable cause, Object... arguments) {
		super(code, cause, arguments);
	}

}
