/*
 * Serves a JPEG captcha image and caches the code drawn on it. The cache key comes from the "sid"
 * parameter when one is given, or from AuthKey.generate on the request otherwise. The image is
 * written straight to the response stream while the code is produced, and only after that is the
 * code text stored under the key.
 */
package cn.fenvilin.leke.core.business.web.servlet;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.CasCsts;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.core.verify.AuthCode;
import cn.fenvilin.leke.core.verify.AuthKey;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@WebServlet(name = "AuthCodeServlet", urlPatterns = { "/authcode", "/authCode" }, loadOnStartup = 2)
public class AuthCodeServlet extends HttpServlet {

	private static final long serialVersionUID = 8172519944197093461L;

	private final Log logger = LogFactory.getLog(AuthCodeServlet.class);

	public static final String P_SID = "sid";

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		logger.debug("初始化..." + AuthCodeServlet.class);
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// These headers keep browsers and proxies from caching the image, so each request gets a
		// newly drawn code that matches the cached one.
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		response.setContentType("image/jpeg");

		ServletOutputStream outputStream = response.getOutputStream();

		String sid = request.getParameter(P_SID);

		// An empty or missing sid falls through to a key built from the request itself.
		if (StringUtils.isNotEmpty(sid)) {
			sid = AuthKey.getImageKey(sid);
		} else {
			sid = AuthKey.generate(request);
		}

		try {

			// The image is written into the response stream and the code text is returned. If this
			// throws, nothing is cached and the error is only printed.
			String authCode = AuthCode.generateRandomCode(outputStream);
			// 验证码缓存30分钟
			CacheUtils.set(sid, CasCsts.SESSION.AUTHCODE_EXPIREDTIME, authCode);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure alike, so the stream is always flushed and closed.
			outputStream.flush();
			outputStream.close();
		}

	}

}
