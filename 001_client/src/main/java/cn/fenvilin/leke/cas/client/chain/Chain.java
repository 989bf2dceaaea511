package cn.fenvilin.leke.cas.client.chain;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 职责链接口定义
 * 
 */
public interface Chain {

	/**
	 * 设置Chain执行顺序
	 * 
	 * @param order
	 */
	void setOrder(int order);

	/**
	 * 返回chain执行顺序
	 * 
	 * @return
	 */
	int getOrder();

	/**
	 * 设置Chain执行状态(是否执行该节点处理逻辑)
	 * 
	 * @param enable
	 */
	void setEnable(boolean enable);

	/**
	 * 该节点是否执行执行
	 * 
	 * @return
	 */
	boolean isEnable();

	/**
	 * 设置Chain执行传播方式 (该节点filter执行失败的情况下,是否继续执行下一个Chain节点)
	 * 
	 * @param propagation
	 *            true-继续下一个节点执行 false-不执行后续的Chain
	 */
	void setPropagation(boolean propagation);

	/**
	 * 获取Chain执行的传播方式(true-继续下一个节点执行 false-不执行后续的Chain)
	 * 
	 * @return
	 */
	boolean isPropagation();

	/**
	 * 执行Chain节点
	 * 
	 * @param request
	 * @param response
	 * @param map
	 * @return
	 */
	boolean doFilter(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map);

}
