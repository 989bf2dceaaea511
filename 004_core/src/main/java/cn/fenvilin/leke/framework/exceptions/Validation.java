/*
 * Static argument checks that throw ValidateException with the given message. That message goes
 * through message lookup, so a message code works too.
 */
package cn.fenvilin.leke.framework.exceptions;

/**
 * 参数校验，不满足时抛出ValidateException
 */
public class Validation {

	public static void notNull(Object object, String message) {
		if (object == null) {
			throw new ValidateException(message);
		}
	}

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new ValidateException(message);
		}
	}

	public static void hasLength(String text, String message) {
		// An empty string fails just like null, but whitespace-only text passes.
		if (text == null || text.isEmpty()) {
			throw new ValidateException(message);
		}
	}

}
