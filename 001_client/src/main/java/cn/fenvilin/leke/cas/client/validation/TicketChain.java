/*
 * Loads the user bound to the request's ticket from the session store, choosing the M, HD or
 * default store by "validate.type". It shares that user both as "user.pojo" in the chain
 * properties and in a thread-local holder. It also refreshes the ticket cookie across domains, and
 * clears all cookies when a web session has expired. Requests without a ticket pass untouched, and
 * this step never returns false; it either passes the request on or throws.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.MultiDomainCookiesHandler;
import cn.fenvilin.leke.core.cas.ValidationCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.model.user.User;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketChain extends DefaultChain
{
	protected static final Logger logger = LoggerFactory.getLogger(TicketChain.class);

	@Override
	protected boolean filter(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> chainProperties) throws Exception
	{
		try
		{
			String ticket = TicketUtils.getTicket(request);
			if (StringUtils.isNotEmpty(ticket))
			{

				// Session读取并赋值
				User user = null;
				int type = (Integer) chainProperties.get("validate.type");
				// Failures while reading the session or writing the cookie are logged and
				// swallowed, so the request continues; if the read failed, user stays null.
				try
				{
					//按M、HD及其它端分别读取Session中的用户
					if (type == ValidationCst.TYPE_LOGIN_M)
					{
						user = SessionManager.getMAttribute(ticket, "user.pojo");
					}
					else if(type == ValidationCst.TYPE_LOGIN_HD)
					{
						user = SessionManager.getHDAttribute(ticket, "user.pojo");
					}
					else
					{
						user = SessionManager.getAttribute(ticket, "user.pojo");
					}
					//写入到线程变量中，便于后续使用
					ThreadLocalHolder.bindResource("user.pojo", user);

					// 将ticket写入多域名Cookie
					MultiDomainCookiesHandler.addCookies(request, response, "ticket", ticket, -1);
				}
				catch (Exception e)
				{
					logger.error("ticket error ." + e.getMessage(), e);
				}
				if (user != null)
				{
					chainProperties.put("user.pojo", user);
				}
				else
				{
					//不是M，不是HD且不是匿名访问的
					if (!(type == ValidationCst.TYPE_LOGIN_M) && !(type == ValidationCst.TYPE_LOGIN_HD) && !(type == ValidationCst.TYPE_NONE))
					{
						// Session已失效，删除Cookie
						MultiDomainCookiesHandler.removeAllCookies(request, response);
					}
				}

			}
			return true;
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			// Unexpected errors are logged and rethrown so that the chain aborts.
			throw e;
		}
	}

}
