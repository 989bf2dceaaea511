/*
 * Template for running a list of chain nodes around a per-request shared map. doHandler calls
 * before to seed the map, then runs each enabled node in list order, and then calls after, which
 * decides how the request ends. The map is the only state the nodes and the hooks share, and a new
 * one is built for each call. getOrder is not consulted here, so the order of the injected list is
 * the order in which nodes run.
 */
package cn.fenvilin.leke.cas.client.chain.handler;

import cn.fenvilin.leke.cas.client.chain.Chain;
import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.utils.CollectionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 职责链管理工具类
 * 
 */
public abstract class DefaultChainHandler implements ChainHandler {
	// 职责链有序集合
	private List<DefaultChain> chainList;

	public List<DefaultChain> getChainList() {
		return chainList;
	}

	public void setChainList(List<DefaultChain> chainList) {
		this.chainList = chainList;
	}

	@Override
	public void doHandler(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// Creating the map per call keeps state from leaking between concurrent requests that
		// share this handler.
		Map<String, Object> map = new HashMap<String, Object>();

		/**
		 * 公共CAS逻辑在before中优先加载
		 */
		before(request, response, chain, map);

		// A null or empty list bypasses after entirely and forwards the request unchanged, so
		// after-hook logic such as session sync does not run.
		if (CollectionUtils.isEmpty(chainList)) {
			chain.doFilter(request, response);
			return;
		}
		// 职责链执行流程控制
		for (Chain casChain : chainList) {
			// 不执行的节点，跳过
			if (!casChain.isEnable()) {
				continue;
			}
			boolean result = casChain.doFilter(request, response, map);
			// 如果执行失败且当前节点不需要继续下一个，则退出
			if (!result && !casChain.isPropagation()) {
				break;
			}
		}

		/**
		 * 职责链加载完成后在执行公共CAS逻辑，或者不执行
		 */
		after(request, response, chain, map);
		map = null;
	}

	/**
	 * 公共CAS逻辑在此方法之前 | 组装map传递给后续职责链使用
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 * @param map
	 */
	public abstract void before(HttpServletRequest request, HttpServletResponse response, FilterChain chain,
			Map<String, Object> map);

	/**
	 * 公共CAS逻辑不会执行，请自行处理
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 * @param map
	 */
	public abstract void after(HttpServletRequest request, HttpServletResponse response, FilterChain chain,
			Map<String, Object> map);

}
