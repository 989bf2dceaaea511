/*
 * Writes a whole response body in one step: an object as JSON through JsonUtils, or ready-made
 * text as text/html, both declared UTF-8.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * 直接输出响应内容（UTF-8）
 */
public class MobileResponseUtils {

	/**
	 * 输出对象的JSON
	 */
	public static void response(HttpServletResponse response, Object result) {
		write(response, "application/json;charset=UTF-8", JsonUtils.toJSON(result));
	}

	/**
	 * 输出文本（HTML、脚本或已拼好的JSON/JSONP）
	 */
	public static void response(HttpServletResponse response, String text) {
		write(response, "text/html;charset=UTF-8", text);
	}

	private static void write(HttpServletResponse response, String contentType, String text) {
		// The content type goes first because the servlet writer takes its charset from it; after
		// getWriter the charset can no longer change and the text would not be sent as UTF-8.
		response.setContentType(contentType);
		try {
			PrintWriter writer = response.getWriter();
			writer.write(text);
			writer.flush();
		} catch (IOException e) {
			// Wrapped unchecked, so callers need no throws clause.
			throw new LekeRuntimeException(e);
		}
	}

}
