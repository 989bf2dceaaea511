/*
 * CAS-specific handler that uses the map key "status.code" as the outcome of the chain. before
 * sets it to 200, and nodes are expected to overwrite it on failure. after then either continues
 * the servlet chain, once the session has been refreshed, or hands the status to
 * CasResponseHandler to write an error or login response.
 */
package cn.fenvilin.leke.cas.client.handler;

import cn.fenvilin.leke.cas.client.chain.handler.DefaultChainHandler;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.OnlineUserHandler;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 职责链执行类
 * 
 */
public class CasChainHandler extends DefaultChainHandler {
	private static final Logger logger = LoggerFactory.getLogger(CasChainHandler.class);

	@Override
	public void before(HttpServletRequest request, HttpServletResponse response, FilterChain chain,
			Map<String, Object> map) {
		map.put("status.code", HttpServletResponse.SC_OK);
	}

	@Override
	public void after(HttpServletRequest request, HttpServletResponse response, FilterChain chain,
			Map<String, Object> map) {
		if (isChainHandlerOk(map)) {
			try {
				/**
				 * 会话同步
				 */
				String ticket = TicketUtils.getTicket(request);
				// Session and online-user refresh only happens when a ticket is present; anonymous
				// requests that stay at 200 still proceed to chain.doFilter.
				if (StringUtils.isNotEmpty(ticket)) {
					SessionManager.updateSession(ticket);
					OnlineUserHandler.update(TicketUtils.getUserId(ticket));
				}
				chain.doFilter(request, response);
			} catch (Exception e) {
				// IOException and ServletException from the downstream chain are wrapped as well,
				// so they reach AuthenticationFilter's catch block as runtime exceptions.
				throw new LekeRuntimeException(e.getMessage(), e);
			}
		} else {
			// 根据不同的CAS状态进行处理
			CasResponseHandler.afterChainHandler(request, response, map);
		}
	}

	/**
	 * 判断责任链CAS是否执行成功
	 * 
	 * @param map
	 * @return
	 */
	private boolean isChainHandlerOk(Map<String, Object> map) {
		// The unboxing cast relies on before having stored an Integer; any node that removes the
		// key or stores a non-Integer value breaks this line.
		int statusCode = (int) map.get("status.code");
		if (HttpServletResponse.SC_OK == statusCode) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
