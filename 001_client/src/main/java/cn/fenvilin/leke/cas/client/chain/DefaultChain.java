/*
 * Abstract base for one node of the CAS chain: it keeps the order, enable and propagation settings
 * and funnels every subclass filter call through doFilter. New nodes start enabled and
 * non-propagating, so a false result stops the chain that DefaultChainHandler runs. Checked
 * exceptions from filter are logged and rethrown as LekeRuntimeException, so a throwing node
 * aborts the whole handler run rather than counting as a false result.
 */
package cn.fenvilin.leke.cas.client.chain;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的Chain节点实现
 * 
 */
public abstract class DefaultChain implements Chain {
	protected static final Logger logger = LoggerFactory.getLogger(DefaultChain.class);
	// 节点执行顺序
	private int order;
	// 节点是否开启
	private boolean enable;
	// 下一个执行的节点
	private Chain next;
	// 当前节点传播方式
	private boolean propagation;

	public DefaultChain() {
		this.enable = Boolean.TRUE;
		this.propagation = Boolean.FALSE;
	}

	@Override
	public void setOrder(int order) {
		this.order = order;
	}

	@Override
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * With no next node set this reports success (true), so a node can call it unconditionally.
	 */
	public boolean doNext(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map) {
		if (next != null) {
			return next.doFilter(request, response, map);
		}
		return true;
	}

	@Override
	public void setPropagation(boolean propagation) {
		this.propagation = propagation;
	}

	@Override
	public int getOrder() {
		return order;
	}

	@Override
	public boolean isEnable() {
		return enable;
	}

	@Override
	public boolean isPropagation() {
		return propagation;
	}

	/**
	 * 业务逻辑实现
	 * 
	 * @param request
	 * @param response
	 * @param map
	 * @return
	 */
	protected abstract boolean filter(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map)
			throws Exception;

	@Override
	public boolean doFilter(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map) {
		// The TRUE default only matters if filter throws, and in that case the method throws
		// instead of returning it.
		boolean result = Boolean.TRUE;
		try {
			result = filter(request, response, map);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new LekeRuntimeException(e.getMessage(), e);
		}
		return result;
	}

}
