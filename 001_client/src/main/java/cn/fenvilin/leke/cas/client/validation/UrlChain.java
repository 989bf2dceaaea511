/*
 * Classifies each request by its path into a validation type stored as "validate.type", which the
 * other chain steps read, and records the path as "accessPathInfo". Paths under /auth are logins
 * for M, HD or the web, /api/w uses the identity type, and anything else is anonymous with status
 * 200. It always returns true and leaves refusal to later steps.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.ValidationCst;
import cn.fenvilin.leke.core.cas.utils.CookieUtils;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.AntPathMatcher;

public class UrlChain extends DefaultChain
{

	@Override
	protected boolean filter(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> chainProperties) throws Exception
	{
		String pathInfo = UrlUtils.getPath(request);
		chainProperties.put("accessPathInfo", pathInfo);

		AntPathMatcher matcher = new AntPathMatcher();
		if (matcher.match("/auth/m/**", pathInfo))
		{

			chainProperties.put("validate.type", ValidationCst.TYPE_LOGIN_M);
			request.setAttribute("device", "m");
			return true;
		}
		if (matcher.match("/auth/hd/**", pathInfo))
		{
			chainProperties.put("validate.type", ValidationCst.TYPE_LOGIN_HD);
			request.setAttribute("device", "hd");
			return true;
		}
		if (matcher.match("/auth/**", pathInfo))
		{
			
			// For plain /auth paths the device comes from the _d cookie: a value starting with
			// "hd|" or "m|" selects that device, and anything else, including a missing cookie,
			// means a web login.
			String device = CookieUtils.getValue(request, "_d");
			//根据_d Cookie判断设备类型
			if (StringUtils.isNotEmpty(device) && device.startsWith("hd|"))
			{
				chainProperties.put("validate.type", ValidationCst.TYPE_LOGIN_HD);
				request.setAttribute("device", "hd");
			}
			else if(StringUtils.isNotEmpty(device) && device.startsWith("m|"))
			{
				chainProperties.put("validate.type", ValidationCst.TYPE_LOGIN_M);
				request.setAttribute("device", "m");
			}
			else
			{
				chainProperties.put("validate.type", ValidationCst.TYPE_LOGIN);
			}
			return true;
		}
		if (matcher.match("/api/w/**", pathInfo))
		{
			chainProperties.put("validate.type", ValidationCst.TYPE_IDENTITY);
			return true;
		}
		chainProperties.put("validate.type", ValidationCst.TYPE_NONE);
		chainProperties.put("status.code", HttpServletResponse.SC_OK);
		return true;
	}
}
