/*
 * Writes the response when the CAS chain ends with a status other than 200. afterChainHandler
 * branches on whether the request is async. Async requests get a JSON failure that carries the
 * status code, a message and the login URL. Other requests are handled by status: 401 logs out and
 * then redirects or emits a script, while 403, 404 and 500 use sendError. Any exception along the
 * way is logged and rethrown as LekeRuntimeException.
 */
package cn.fenvilin.leke.cas.client.handler;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.cas.LogoutPostProcessor;
import cn.fenvilin.leke.core.cas.MobileResponseUtils;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.web.JsonResult;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CAS处理后续请求
 * 
 */
public class CasResponseHandler {

	private static final Logger logger = LoggerFactory.getLogger(CasResponseHandler.class);

	/***
	 * CAS 验证逻辑结束后，用户输出response
	 * 
	 * @param request
	 * @param response
	 * @param map
	 */
	public static void afterChainHandler(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> map) {
		try {
			if (UrlUtils.isAsyncResponse(request)) {
				// AJAX 方式的认证
				AsyncResponseHandler(request, response, map);
			} else {
				// 非AJAX响应(一般用于页面跳转)
				SyncResponseHandler(request, response, map);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new LekeRuntimeException(e.getMessage(), e);
		}

	}

	/**
	 * AJAX 方式的认证
	 * 
	 * @param request
	 * @param response
	 * @param map
	 * @throws IOException
	 */
	private static void AsyncResponseHandler(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> map) throws IOException {
		// The same "status.code" map key that CasChainHandler checks; the message is derived from
		// it before the response is written.
		int statusCode = (int) map.get("status.code");
		String statusMessage = getResponseMessage(statusCode, map);
		doAsyncResponse(request, response, statusMessage, statusCode);
	}

	/**
	 * 同步请求返回处理
	 * 
	 * @param request
	 * @param response
	 * @param map
	 * @throws IOException
	 */
	private static void SyncResponseHandler(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> map) throws IOException {
		// Status codes other than 401, 403, 500 and 404 fall through every branch, and nothing is
		// written to the response.
		int statusCode = (int) map.get("status.code");
		/**
		 * 登录超时或未登录
		 */
		if (HttpServletResponse.SC_UNAUTHORIZED == statusCode) {
			// Logout runs before the redirect so that the stale session is cleared before the user
			// is sent back to login.
			LogoutPostProcessor.logout(request, response);

			doSyncResponseWhen401(request, response);
		}
		/**
		 * 拒绝访问
		 */
		else if (HttpServletResponse.SC_FORBIDDEN == statusCode) {
			response.setStatus(HttpServletResponse.SC_FORBIDDEN);
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
		}
		/**
		 * 服务器内部异常
		 */
		else if (HttpServletResponse.SC_INTERNAL_SERVER_ERROR == statusCode) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		/**
		 * 服务器404
		 */
		else if (HttpServletResponse.SC_NOT_FOUND == statusCode) {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	/**
	 * AJAX方式返回操作
	 * 
	 * @param request
	 * @param response
	 * @param errorMsg
	 * @param statusCode
	 * @throws IOException
	 */
	private static void doAsyncResponse(HttpServletRequest request, HttpServletResponse response, String errorMsg,
			int statusCode) throws IOException {
		JsonResult result = new JsonResult(Boolean.FALSE, errorMsg);
		result.setCode(String.valueOf(statusCode));
		// The login URL is included so that the client-side script can navigate there itself,
		// because an AJAX call cannot follow a page redirect.
		String casLoginUrl = UrlUtils.getLoginUrl(request);
		result.addDatas("url", casLoginUrl);
		MobileResponseUtils.response(response, result);
	}

	/**
	 * 同步401的处理方式
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private static void doSyncResponseWhen401(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String urlToRedirectTo = "";
		String casLoginUrl = UrlUtils.getLoginUrl(request);
		String device = (String) ThreadLocalHolder.getResource("device");
		// Device "c" gets a plain HTTP redirect to a fixed page; every other device, including a
		// null one, gets the script response.
		if ("c".equals(device)) {
			// FIXME: 是否应该由集群配置中获取
			urlToRedirectTo = "http://login.example/unauth/api/w/tutor/login.htm";
			response.sendRedirect(urlToRedirectTo);
		} else {
			// The script redirects the top window, so pages inside frames also leave to the login
			// page, and passes the current top URL as "service" so login can return there. If
			// reading the top location throws, the catch branch falls back to the bare login URL.
			urlToRedirectTo = new StringBuilder()
					.append("try{").append("\t\twindow.top.location.href = '").append(casLoginUrl).append("?")
					.append("service").append("=' + encodeURIComponent(window.top.location.href);")
					.append("} catch(e){").append("\t\twindow.top.location.href = '").append(casLoginUrl).append("';")
					.append("}").toString();
			String message = "<script>" + urlToRedirectTo + "</script>";
			MobileResponseUtils.response(response, message);
		}
	}

	private static String getResponseMessage(int statusCode, Map<String, Object> map) {
		// Starts from the node-supplied "status.message". Only 500 keeps it: a message of "db
		// down" becomes "服务器内部错误:db down". Codes 404, 403 and 401 replace it with fixed text, and
		// any other code returns it unchanged, possibly null.
		String errorMessage = (String) map.get("status.message");
		if (HttpServletResponse.SC_NOT_FOUND == statusCode) {
			errorMessage = "请求不存在";
		} else if (HttpServletResponse.SC_FORBIDDEN == statusCode) {
			errorMessage = "您无权访问";
		} else if (HttpServletResponse.SC_INTERNAL_SERVER_ERROR == statusCode) {
			errorMessage = "服务器内部错误:" + errorMessage;
		} else if (HttpServletResponse.SC_UNAUTHORIZED == statusCode) {
			errorMessage = "您的页面已超时或未登录，请重新登录";
		}
		return errorMessage;
	}
}
