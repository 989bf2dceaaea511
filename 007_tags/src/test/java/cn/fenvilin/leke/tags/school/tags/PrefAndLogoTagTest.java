/*
 * Renders the user-preference script tag and the school logo tag into a mock page and checks the
 * HTML they write. render builds a servlet context whose staticServerName and lekeServerName init
 * parameters set the URL prefixes in the expected output, then runs the tag with the given
 * request. The pref test binds a seed teacher to the thread as the signed-in user, and tearDown
 * unbinds it and drops the cached yizhong entry, so one test's state does not reach the next.
 */
package cn.fenvilin.leke.tags.school.tags;

import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.user.Teacher;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.stubs.remote.Seed;
import cn.fenvilin.leke.tags.context.tags.LekePrefTag;

import javax.servlet.jsp.tagext.TagSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The pref tag's script for a signed-in teacher, and the school logo tag for a second domain and without one,
 * for a host that is no school's second domain, and when the tag is used again.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:tags-test.xml")
public class PrefAndLogoTagTest {

	@After
	public void tearDown() {
		// Removes the user bound in prefTagHoldsTheTeachersStagesAndSubjects so later tests on
		// this thread are not signed in.
		ThreadLocalHolder.unBindAll();
		CacheUtils.hdel("school.sd", "yizhong");
	}

	@Test
	public void prefTagHoldsTheTeachersStagesAndSubjects() throws Exception {
		// Takes the first Teacher among the seed users. The expected stage and subject names come
		// from that teacher's seed data.
		User teacher = Seed.users().stream().filter(u -> u instanceof Teacher).findFirst().get();
		// 001 的 TicketChain 把登录用户绑定到线程
		ThreadLocalHolder.bindResource("user.pojo", teacher);

		String script = render(new LekePrefTag(), new MockHttpServletRequest());

		assertTrue(script, script.startsWith("<script type=\"text/javascript\">if(!Leke){var Leke={};}Leke.userPref={"));
		assertTrue(script, script.contains("\"schoolStageName\":\"初中\""));
		assertTrue(script, script.contains("\"subjectName\":\"数学\""));
	}

	@Test
	public void logoTagShowsTheSchoolOfTheSecondDomainOrTheDefault() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The second domain is given as a request parameter. The link goes to that domain, and the
		// image is taken from the static server under the school's logo name.
		request.setParameter("secondDomain", "yizhong.school.example");
		SchoolSDLogoTag tag = new SchoolSDLogoTag();
		tag.setLogoId("logo");
		String img = render(tag, request);
		assertTrue(img, img.startsWith("<a href=\"http://yizhong.school.example\"><img src=\"http://static.test/images/cas/logo/yizhong.png\""));
		assertTrue(img, img.contains("data-school-id=\"1\""));

		// With no parameter, the tag links to lekeServerName and shows the common header logo.
		img = render(new SchoolSDLogoTag(), new MockHttpServletRequest());
		assertTrue(img, img.startsWith("<a href=\"http://www.test\"><img src=\"http://static.test/images/common/header/logo.png\""));
	}

	@Test
	public void logoTagLinksOnlyASchoolsDomainAndForgetsTheLastRequest() throws Exception {
		String defaultImg = "<a href=\"http://www.test\"><img src=\"http://static.test/images/common/header/logo.png\"";
		MockHttpServletRequest request = new MockHttpServletRequest();
		// A host that belongs to no school falls back to the default link and logo.
		request.setParameter("secondDomain", "other.example");
		SchoolSDLogoTag tag = new SchoolSDLogoTag();
		String img = render(tag, request);
		assertTrue(img, img.startsWith(defaultImg));

		// 标签实例复用：上一请求的二级域名不带到下一请求
		request = new MockHttpServletRequest();
		request.setParameter("secondDomain", "yizhong.school.example");
		assertTrue(render(tag, request).contains("data-school-id=\"1\""));
		// The same instance renders a third time without the parameter and must not reuse yizhong
		// from the previous request.
		img = render(tag, new MockHttpServletRequest());
		assertTrue(img, img.startsWith(defaultImg));
	}

	private static String render(TagSupport tag, MockHttpServletRequest request) throws Exception {
		MockServletContext servletContext = new MockServletContext();
		servletContext.addInitParameter("staticServerName", "http://static.test");
		servletContext.addInitParameter("lekeServerName", "http://www.test");
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setCharacterEncoding("UTF-8");
		tag.setPageContext(new MockPageContext(servletContext, request, response));
		tag.doStartTag();
		tag.doEndTag();
		return response.getContentAsString();
	}
}
