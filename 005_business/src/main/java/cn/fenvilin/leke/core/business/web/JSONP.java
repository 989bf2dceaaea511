/*
 * Runs an action that fills a JsonResult and wraps the result in a JSONPObject with the given
 * callback. Exceptions become error results instead of being thrown.
 */
package cn.fenvilin.leke.core.business.web;

import cn.fenvilin.leke.framework.exceptions.ValidateException;
import cn.fenvilin.leke.framework.web.JsonResult;

import com.fasterxml.jackson.databind.util.JSONPObject;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSONP 跨域
 */
public class JSONP {
	private static Logger LOG = LoggerFactory.getLogger(JSONP.class);

	public static JSONPObject jsonp(String callback, Consumer<JsonResult> action) {
		JsonResult json = new JsonResult();
		try {
			action.accept(json);
		} catch (ValidateException | IllegalArgumentException | IllegalStateException ve) {
			LOG.debug(ve.getMessage(), ve);
			json.setErr(ve.getMessage());
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			json.setSysErr();
		}
		return new JSONPObject(callback, json);
	}
	
}
