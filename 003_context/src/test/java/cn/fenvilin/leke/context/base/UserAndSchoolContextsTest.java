/*
 * Checks the user, school, second-domain, menu, market, region, parameter and league contexts
 * against seeded records, with every Redis key they use cleared before and after each test. The
 * school and user sources hold EXTRA generated records on top of the seed, so loadAll has to read
 * past its first page to fill the hashes completely. Several lookups are checked twice: through
 * the context, and directly in Redis to see what was cached and under which key.
 */
package cn.fenvilin.leke.context.base;

import static cn.fenvilin.leke.context.base.ManySchoolsAndUsers.EXTRA;
import static cn.fenvilin.leke.context.base.ManySchoolsAndUsers.FIRST_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.user.MenuDO;
import cn.fenvilin.leke.model.user.UserBase;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Users, schools, second domains, menus, markets, regions, parameters and leagues, from the
 * stand-ins (the school and user ones hold more than a page of loadAll).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class UserAndSchoolContextsTest {

	/**
	 * Seed counts that the loadAll totals add EXTRA to.
	 */
	private static final int SEED_USERS = 8;
	private static final int SEED_SCHOOLS = 3;

	@Before
	@After
	public void clearCache() {
		TestCache.clear("user.user.base", "user.loginname.userid", "user.school", "user.userid.pschoolid", "school.sd",
				"user.menu", "user.market", "tutor.region", "parameters");
	}

	@Test
	public void loadAllReadsEveryPage() {
		UserBaseContext.loadAll();
		// 8 seed users plus 1500 generated ones give 1508 fields, and stopping after the first
		// page of 1000 would leave fewer.
		assertEquals(SEED_USERS + EXTRA, CacheUtils.hgetAll("user.user.base").size());

		SchoolContext.loadAll();
		assertEquals(SEED_SCHOOLS + EXTRA, CacheUtils.hgetAll("user.school").size());
		// Clearing the domain hash here makes the count below depend only on
		// SchoolDomainContext.loadAll, whatever the school load may have written.
		TestCache.clear("school.sd");
		SchoolDomainContext.loadAll();
		Map<String, Object> domains = CacheUtils.hgetAll("school.sd");
		// Two seed schools contribute a domain, plus one per generated school. Fields are keyed by
		// the part before '.school.example', so 's1499' maps to 100000 + 1500 - 1 = 101499.
		assertEquals(2 + EXTRA, domains.size());
		assertEquals(FIRST_ID + EXTRA - 1, domains.get("s" + (EXTRA - 1)));
		assertEquals(2L, domains.get("shiyan"));
	}

	@Test
	public void usersAndSchoolsById() {
		assertEquals("张老师", UserBaseContext.getUserBaseByUserId(101L).getUserName());
		// Batch lookup by user id keeps the argument order and puts null where the id is unknown
		// (9).
		List<UserBase> users = UserBaseContext.findUserBaseByUserId(201L, 9L, 101L);
		assertEquals(Long.valueOf(201), users.get(0).getUserId());
		assertNull(users.get(1));
		assertEquals(Long.valueOf(101), users.get(2).getUserId());
		// Resolving a login name also stores the name-to-id mapping in 'user.loginname.userid'.
		assertEquals(Long.valueOf(501), new UserBaseContext().getUserIdByLoginName("researcher"));
		assertEquals(Long.valueOf(501), CacheUtils.<Long>hget("user.loginname.userid", "researcher"));

		assertEquals("乐课实验学校", SchoolContext.getSchoolBySchoolId(2L).getName());
		assertEquals(Long.valueOf(2), CacheUtils.<Long>hget("school.sd", "shiyan"));
		// Three input forms resolve to a school id: a full host, a host followed by '/shiyan', and
		// a bare prefix. All go through the prefix keys seen in 'school.sd'.
		assertEquals(Long.valueOf(1), SchoolDomainContext.getSchoolIdBySecondDomain("yizhong.school.example"));
		assertEquals(Long.valueOf(2), SchoolDomainContext.getSchoolIdBySecondDomain("www.school.example/shiyan"));
		assertEquals(Long.valueOf(1), SchoolDomainContext.getSchoolIdBySecondDomain("yizhong"));
		assertNull(SchoolDomainContext.getSchoolIdBySecondDomainPrefix("none"));
		// User 101 has personal school 3, while user 102 has none and gets null.
		assertEquals(Long.valueOf(3), new SchoolContext().getPersonalSchoolIdByUserId(101L));
		assertNull(new SchoolContext().getPersonalSchoolIdByUserId(102L));
		assertNotNull(SchoolContext.getSchoolArea(1L));
	}

	@Test(expected = LekeRuntimeException.class)
	public void aNullDomainIsRefused() {
		// A null domain raises an exception instead of returning null.
		SchoolDomainContext.getSchoolIdBySecondDomain(null);
	}

	@Test
	public void menusMarketsRegionsAndParameters() {
		List<MenuDO> menus = MenuContext.queryMenuByUserId(101L);
		assertEquals("/auth/teacher/**", menus.get(1).getUrl());
		// a user without menus gets an empty list, cached as such
		assertTrue(MenuContext.queryMenuByUserId(201L).isEmpty());
		// An empty result is still stored in 'user.menu' as an empty list.
		assertTrue(((List<?>) CacheUtils.hget("user.menu", "201")).isEmpty());

		assertEquals(2, MarketContext.findAll().size());
		// Markets sit under one plain key rather than as hash fields.
		assertNotNull(CacheUtils.get("user.market"));
		assertEquals(3, RegionContext.findAll().size());

		assertEquals(Integer.valueOf(5), ParametersContext.getInt("incentive.daily.maxTimes"));
		// getObject converts the stored parameter to the requested type, and the map's 'max' entry
		// comes back as the integer 5.
		assertEquals(5, ParametersContext.getObject("question.difficulty", Map.class).get("max"));
		assertEquals("乐课网", ParametersContext.getString("site.name", "x"));
		// An unknown parameter name yields the supplied default.
		assertEquals(Long.valueOf(7), ParametersContext.getLong("none", 7L));
	}

	@Test
	public void leagueMembersSharingWithASchool() {
		// School 2 belongs to two leagues in the seed.
		assertEquals(2, LeagueContext.findJoinedLeagues(2L).size());
		// Expected values are Set.of sets, and assertEquals compares by contents, so the returned
		// set may be of any Set type, including an empty one.
		assertEquals(Set.of(1L), LeagueContext.toLeagueMemberIds(1L, null, 2L));
		assertEquals(Set.of(3L), LeagueContext.toLeagueMemberIds(2L, 3L, 2L));
		// a member that does not share, and a school outside the league, see nothing
		assertEquals(Set.of(), LeagueContext.toLeagueMemberIds(1L, 2L, 2L));
		assertEquals(Set.of(), LeagueContext.toLeagueMemberIds(1L, null, 3L));
	}
}
