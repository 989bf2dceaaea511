/*
 * Calls the basic-data list endpoints and reads their JSON through json and datas from the support
 * class. The first test walks a table pairing each endpoint with the key its data answers under,
 * and requires every list to be non-empty. The second test checks that school-stage, subject and
 * page-size parameters narrow presses, materials and workbooks.
 */
package cn.fenvilin.leke.core.business.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import cn.fenvilin.leke.core.business.BusinessTestSupport;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * BasicDataController's lists over the contexts and the remote services' stand-ins (seed data).
 */
public class BasicDataControllerTest extends BusinessTestSupport {

	@Test
	public void eachListAnswersItsData() throws Exception {
		// Each pair is the endpoint name and the data key. The names differ for subjectQueTypeMap,
		// which answers under map, and questionTypes, which answers under types.
		String[][] lists = { { "schoolStages", "schoolStages" }, { "subjects", "subjects" }, { "subjectQueTypeMap", "map" },
				{ "questionTypes", "types" }, { "officialTags", "officialTags" }, { "provinces", "provinces" },
				{ "presses", "presses" }, { "materials", "materials" }, { "lekeWorkbooks", "workbooks" } };
		for (String[] list : lists) {
			Object data = datas(json(get("/auth/common/basicData/" + list[0] + ".htm")), list[1]);
			// A map is counted by entries; any other answer is cast to Collection, so a different
			// shape throws ClassCastException instead of failing the assertion.
			int size = data instanceof Map ? ((Map<?, ?>) data).size() : ((Collection<?>) data).size();
			assertTrue(list[0], size > 0);
		}
	}

	@Test
	public void filtersNarrowPressesMaterialsAndWorkbooks() throws Exception {
		List<Map<String, Object>> presses = datas(json(get("/auth/common/basicData/presses.htm?schoolStageId=2&subjectId=2")), "presses");
		// The ids are sorted, so the service's order doesn't matter; stage 2 with subject 2 must
		// give exactly presses 1 and 2.
		assertEquals(Arrays.asList(1, 2), ids(presses, "pressId"));

		List<Map<String, Object>> materials = datas(json(get("/auth/common/basicData/materials.htm?schoolStageId=3&subjectId=4")), "materials");
		// The non-empty check keeps the loop below from passing vacuously.
		assertFalse(materials.isEmpty());
		for (Map<String, Object> material : materials) {
			assertEquals(3, material.get("schoolStageId"));
			assertEquals(4, material.get("subjectId"));
		}

		Map<String, Object> json = json(get("/auth/common/basicData/lekeWorkbooks.htm?schoolStageId=2&subjectId=2&pageSize=1"));
		// With pageSize=1 the workbooks arrive under their own key, one item. The page object
		// carries the total of 1 but no dataList.
		assertEquals(1, this.<List<?>> datas(json, "workbooks").size());
		Map<String, Object> page = datas(json, "page");
		assertEquals(1, page.get("totalSize"));
		assertNull(page.get("dataList"));
	}

	private static List<Object> ids(List<Map<String, Object>> items, String key) {
		// Sorting needs mutually comparable values, here the integers JSON decodes the ids to.
		return items.stream().map(item -> item.get(key)).sorted().collect(Collectors.toList());
	}
}
