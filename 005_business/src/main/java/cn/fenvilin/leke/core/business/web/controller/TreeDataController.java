/*
 * Serves tree node queries by resolving a Spring bean named in the URL, checking that it is a tree
 * context, and executing it with a TreeDto that holds all request parameters. The plain mapping
 * returns the node collection directly and turns failures into LekeRuntimeException with message
 * keys; the device-prefixed mapping calls it and wraps the outcome in a JsonResult.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.context.AbstractTreeContext;
import cn.fenvilin.leke.core.tree.context.TreeContext;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.MessageSource;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.framework.web.JsonResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.ServletRequestParameterPropertyValues;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class TreeDataController {
	private static final Logger logger = LoggerFactory
			.getLogger(TreeDataController.class);

	/**
	 * 将请求参数收集为参数表
	 */
	public Map<String, Object> getParamInstance(HttpServletRequest request)
			throws Exception {
		// Collects every request parameter without a prefix; a parameter sent once maps to a
		// String, and one sent several times maps to a String array.
		MutablePropertyValues mpvs = new ServletRequestParameterPropertyValues(
				request);
		List<PropertyValue> propertyValues = mpvs.getPropertyValueList();
		Map<String, Object> values = new HashMap<String, Object>(
				propertyValues.size() + 2);

		for (PropertyValue propertyValue : propertyValues) {
			values.put(propertyValue.getName(), propertyValue.getValue());
		}

		return values;
	}

	@ResponseBody
	@RequestMapping("tag/tree/{service}/queryTreeNodes")
	public Collection<? extends Object> queryChild(
			HttpServletRequest request, @PathVariable String service)
			throws LekeRuntimeException {
		try {

			// The service path segment is used directly as the bean name.
			Object bean = SpringContextHolder.getBean(service);
			TreeContext treeContext = null;
			// Only AbstractTreeContext instances are accepted; anything else is reported as a
			// missing bean, which as a BeansException reaches the not-found branch below with the
			// service name as message argument.
			if (bean instanceof AbstractTreeContext) {
				treeContext = (TreeContext) bean;
			} else {
				throw new NoSuchBeanDefinitionException(service);
			}

			Map<String, Object> param = getParamInstance(request);
			TreeDto dto = new TreeDto();
			dto.setParamMap(param);
			// execute returns Object, so it is cast here to a collection that becomes the response
			// body.
			return (Collection<? extends Object>) treeContext.execute(dto);

		} catch (BeansException be) {
			logger.error(MessageSource.getMessage(
					"leke.tag.tree.service.notfound.error", new Object[] {}),
					be);
			throw new LekeRuntimeException(
					"leke.tag.tree.service.notfound.error", be,
					new Object[] { service });
		} catch (Exception e) {
			logger.error(MessageSource.getMessage(
					"leke.base.message.server.internal.error", new Object[] {}),
					e);
			throw new LekeRuntimeException(
					"leke.base.message.server.internal.error", e,
					new Object[] {});
		}
	}

	@ResponseBody
	@RequestMapping("{device}/tag/tree/{service}/queryTreeNodes")
	public JsonResult queryChild(@PathVariable String device,
			HttpServletRequest request, @PathVariable String service) {
		Collection<? extends Object> result = null;
		try {
			result = this.queryChild(request, service);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return new JsonResult(false, e.getMessage());
		}
		JsonResult json = new JsonResult();
		json.addDatas("items", result);
		return json;
	}

}
