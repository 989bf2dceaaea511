/*
 * Round-trips JsonResult through JsonUtils to check that the success flag, data map, ticket and
 * error message survive serialization.
 */
package cn.fenvilin.leke.framework.web;

import static org.junit.Assert.*;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;

import org.junit.Test;

public class JsonResultTest {

	@Test
	public void readsBackWithJackson() {
		JsonResult result = new JsonResult();
		result.addDatas("taskId", "t1");
		result.setTicket("tk");
		JsonResult read = JsonUtils.fromJSON(JsonUtils.toJSON(result), JsonResult.class);
		assertTrue(read.isSuccess());
		assertEquals("t1", read.getDatas().get("taskId"));
		assertEquals("tk", read.getTicket());

		// Setting an error is expected to turn success to false after a round trip.
		result.setErr("bad");
		read = JsonUtils.fromJSON(JsonUtils.toJSON(result), JsonResult.class);
		assertFalse(read.isSuccess());
		assertEquals("bad", read.getMessage());
	}

}
