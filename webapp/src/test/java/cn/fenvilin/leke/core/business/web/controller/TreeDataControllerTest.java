/*
 * Reads tree endpoints as raw JSON arrays and checks which node ids each request returns, in
 * order. Before the knowledge checks, the cached build for stage 2 and subject 2 is removed, so
 * the tree is built again during the test. The workbook tree is checked for workbook 1 alone.
 */
package cn.fenvilin.leke.core.business.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.core.nosql.CacheUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The knowledge tree through TreeDataController and TreeContext (built from the stand-in, cached in
 * Redis), and the workbook tree.
 */
public class TreeDataControllerTest extends BusinessTestSupport {

	/**
	 * Stage 2 and subject 2; the tests append parentId or visitMode to this.
	 */
	private static final String KNOWLEDGE = "/tag/tree/knowledgeTreeDataService/queryTreeNodes.htm?schoolStageId=2&subjectId=2";

	@Test
	public void knowledgeTreeGivesChildrenOrWholeTree() throws Exception {
		// Removes the 2_2 field from the knowledgetree_build hash in Redis, so the first request
		// below builds the tree again.
		CacheUtils.hdel("knowledgetree_build", "2_2");
		// Without parentId the top level is 101 and 105. Parent 101 gives 102 and 104, and full
		// mode gives all five nodes in order, so 103 sits under 102.
		assertEquals(Arrays.asList(101, 105), ids(nodes(KNOWLEDGE), "knowledgeId"));
		assertEquals(Arrays.asList(102, 104), ids(nodes(KNOWLEDGE + "&parentId=101"), "knowledgeId"));
		assertEquals(Arrays.asList(101, 102, 103, 104, 105), ids(nodes(KNOWLEDGE + "&visitMode=full"), "knowledgeId"));

		// Under /m the answer is a JSON object with the nodes under items, and an unknown service
		// name gives success false.
		Map<String, Object> json = json(get("/m" + KNOWLEDGE + "&parentId=102"));
		assertEquals(Arrays.asList(103), ids(datas(json, "items"), "knowledgeId"));
		json = json(get("/m/tag/tree/noSuchService/queryTreeNodes.htm"));
		assertEquals(false, json.get("success"));
	}

	@Test
	public void workbookTreeOfOneWorkbook() throws Exception {
		List<Map<String, Object>> nodes = nodes("/auth/common/workbookTree/queryTreeNodes.htm?workbookId=1");
		assertEquals(Arrays.asList(11, 12, 13), ids(nodes, "workbookNodeId"));
	}

	private List<Map<String, Object>> nodes(String url) throws Exception {
		// The non-/m tree endpoints answer with a bare array, so the body is parsed straight to a
		// List.
		return JsonUtils.fromJSON(mvc.perform(get(url)).andReturn().getResponse().getContentAsString(), List.class);
	}

	private static List<Object> ids(List<Map<String, Object>> nodes, String key) {
		return nodes.stream().map(node -> node.get(key)).collect(Collectors.toList());
	}
}
