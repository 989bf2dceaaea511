/*
 * Carries the StatusLine of an HTTP response that a caller treats as an error.
 */
package cn.fenvilin.leke.core.http;

import org.apache.http.StatusLine;

public class ErrorStateException extends HttpInvokerException {

	private static final long serialVersionUID = -2878289814628929122L;
	
	private StatusLine statusLine;
	
	public ErrorStateException(StatusLine statusLine) {
		super("Error status.");
		this.statusLine = statusLine;
	}
	
	public StatusLine getStatusLine() {
		return this.statusLine;
	}
	
	@Override
	public String getMessage() {
		// Appends the status line's text, so the message names the actual code and reason.
		return "Error status. " + this.statusLine;
	}
}
