/*
 * Covers the small endpoints a signed-in page calls, mostly through MockMvc and the json/datas
 * helpers of the support class. Tests that need a user call signIn("teacher") first. The leagues
 * and market calls run without it. The locale and JSONP cases read the raw response, because they
 * check the redirect, cookies and text rather than parsed JSON.
 */
package cn.fenvilin.leke.core.business.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import cn.fenvilin.leke.core.business.BusinessTestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.util.StringUtils;

/**
 * The smaller endpoints a signed-in page calls: class tree, class select, user pref, leagues, market,
 * locale, welcome page and chart data.
 */
public class CommonControllersTest extends BusinessTestSupport {

	@Test
	public void teacherSeesClassesThenStudents() throws Exception {
		signIn("teacher");
		// With type=1, id=0 lists the teacher's classes and id=1 lists the students of class 1.
		// isParent marks a class as expandable, and pid links a student back to its class.
		List<Map<String, Object>> classes = datas(json(get("/auth/teacher/classtree/data.htm?id=0&type=1")), "list");
		assertEquals(Arrays.asList(1, 2), values(classes, "id"));
		assertEquals(true, classes.get(0).get("isParent"));

		List<Map<String, Object>> students = datas(json(get("/auth/teacher/classtree/data.htm?id=1&type=1")), "list");
		assertEquals(Arrays.asList(201, 202), values(students, "id"));
		assertEquals(1, students.get(0).get("pid"));
	}

	@Test
	public void clazzSelectPagesTheTeachersCourseClasses() throws Exception {
		signIn("teacher");
		// Pages of size 1: page 1 has a next page, page 2 has a previous page but no next one, so
		// the teacher has exactly two course classes.
		Map<String, Object> page = datas(json(get("/auth/common/clazz/findBySelf.htm?curPage=1&pageSize=1")), "page");
		assertEquals("全部课程", ((List<Map<String, Object>>) page.get("dataList")).get(0).get("className"));
		assertEquals(true, page.get("hasNext"));

		page = datas(json(get("/auth/common/clazz/findBySelf.htm?curPage=2&pageSize=1")), "page");
		assertEquals("数学提高班", ((List<Map<String, Object>>) page.get("dataList")).get(0).get("className"));
		assertEquals(true, page.get("hasPre"));
		assertEquals(false, page.get("hasNext"));
	}

	@Test
	public void userPrefAndStagesOfTheCurrentSchool() throws Exception {
		signIn("teacher");
		Map<String, Object> pref = datas(json(get("/auth/common/userPref.htm")), "userPref");
		// The same stages must show up inside the user preference's authority and from the
		// current-school endpoint, in the order 2 then 3, since values keeps order.
		List<Map<String, Object>> stages = (List<Map<String, Object>>) ((Map<String, Object>) pref.get("authority")).get("schoolStages");
		assertEquals(Arrays.asList(2, 3), values(stages, "schoolStageId"));

		stages = datas(json(get("/auth/common/currentSchoolStages.htm")), "schoolStages");
		assertEquals(Arrays.asList(2, 3), values(stages, "schoolStageId"));
	}

	@Test
	public void leaguesAndMarket() throws Exception {
		// This test makes no signIn call; school 1 must belong to exactly one league, and league 2
		// must list schools 2 and 3.
		assertEquals(1, this.<List<?>> datas(json(get("/auth/common/league/joinedLeagues.htm?schoolId=1")), "leagues").size());
		List<Map<String, Object>> members = datas(json(get("/auth/common/league/leagueMembers.htm?leagueId=2")), "members");
		assertEquals(Arrays.asList(2, 3), values(members, "schoolId"));
		assertFalse(this.<List<?>> datas(json(get("/auth/common/market/dept.htm")), "list").isEmpty());
		assertFalse(this.<List<?>> datas(json(get("/auth/common/market/addr.htm")), "list").isEmpty());
	}

	@Test
	public void localeGoesToCookieAndWelcomeToItsPage() throws Exception {
		// Changing the locale redirects to the root and stores the locale in the l_l cookie.
		MockHttpServletResponse response = mvc.perform(get("/common/locale/change.htm?locale=en_US")).andReturn().getResponse();
		assertEquals("/", response.getRedirectedUrl());
		assertEquals(Locale.US, locale(response.getCookie("l_l")));
		// A value that doesn't parse as a locale ends with the China locale in the cookie.
		response = mvc.perform(get("/common/locale/change.htm?locale=e$n")).andReturn().getResponse();
		assertEquals(Locale.CHINA, locale(response.getCookie("l_l")));

		assertEquals("/WEB-INF/views/common/welcome.jsp", mvc.perform(get("/welcome.htm")).andReturn().getResponse().getForwardedUrl());
	}

	@Test
	public void chartDataAsJsonAndJsonp() throws Exception {
		Map<String, Object> chart = datas(json(get("/auth/common/chart/data.htm?chartId=scoreChart&data=[80,90]")), "chart");
		// The average of 80 and 90 is 85.0, and it is decoded as a double.
		assertEquals(85.0, chart.get("average"));

		// A plain function name as jsonpcallback wraps the JSON in show(...); with data [60] the
		// average is 60.0.
		String jsonp = mvc.perform(get("/auth/common/chart/data.htm?chartId=scoreChart&data=[60]&jsonpcallback=show")).andReturn().getResponse().getContentAsString();
		assertTrue(jsonp, jsonp.startsWith("show(") && jsonp.endsWith(")") && jsonp.contains("\"average\":60.0"));

		// a callback that is not a JS name gives plain JSON
		String plain = mvc.perform(get("/auth/common/chart/data.htm?chartId=scoreChart&data=[60]&jsonpcallback=alert(1)//")).andReturn().getResponse().getContentAsString();
		assertTrue(plain, plain.startsWith("{"));
	}

	/**
	 * Turns a cookie value such as en_US back into Locale.US.
	 */
	private static Locale locale(Cookie cookie) {
		return StringUtils.parseLocaleString(cookie.getValue()); // as AuthenticationFilter reads it
	}

	private static List<Object> values(List<Map<String, Object>> items, String key) {
		// Keeps the response order, so the assertions above also check ordering.
		return items.stream().map(item -> item.get(key)).collect(Collectors.toList());
	}
}
