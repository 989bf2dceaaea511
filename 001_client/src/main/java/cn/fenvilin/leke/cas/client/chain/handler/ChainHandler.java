package cn.fenvilin.leke.cas.client.chain.handler;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 职责链管理类
 * 
 */
public interface ChainHandler {
	/**
	 * 职责链业务的路由接口
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 */
	void doHandler(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws IOException, ServletException;

}
