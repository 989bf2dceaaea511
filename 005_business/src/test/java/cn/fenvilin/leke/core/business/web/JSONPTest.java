/*
 * JSONP.jsonp runs an action on a JsonResult and wraps the result in a JSONPObject under the given
 * callback name. A ValidateException makes the result unsuccessful, with the exception's text as
 * its message. Any other exception also fails the result, without exposing its text.
 */
package cn.fenvilin.leke.core.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.framework.exceptions.ValidateException;
import cn.fenvilin.leke.framework.web.JsonResult;

import org.junit.Test;

import com.fasterxml.jackson.databind.util.JSONPObject;

/**
 * The action fills the result; a refused input becomes its message, any other failure a system error.
 */
public class JSONPTest {

	@Test
	public void resultOrErrorWrappedInTheCallback() {
		JSONPObject ok = JSONP.jsonp("cb", json -> json.addDatas("n", 1));
		assertEquals("cb", ok.getFunction());
		assertTrue(result(ok).isSuccess());
		assertEquals(1, result(ok).getDatas().get("n"));

		JsonResult refused = result(JSONP.jsonp("cb", json -> {
			throw new ValidateException("bad id");
		}));
		assertFalse(refused.isSuccess());
		assertEquals("bad id", refused.getMessage());

		JsonResult failed = result(JSONP.jsonp("cb", json -> {
			throw new NullPointerException("internal");
		}));
		assertFalse(failed.isSuccess());
		// The test only requires that the internal text is hidden; it does not fix the replacement
		// message.
		assertFalse("internal".equals(failed.getMessage()));
	}

	private static JsonResult result(JSONPObject jsonp) {
		return (JsonResult) jsonp.getValue();
	}
}
