/*
 * Checks that repository records are built for a list of mixed resources, one result per request
 * in the same order, with each resolved by its type code. It also checks a user's repository
 * preference. With nothing stored, the preference is filled from the user bound to the current
 * thread. After put, the stored ids are expanded into names, and ids that are not found are
 * dropped. Cache keys are cleared, and thread-bound resources released, after each test.
 */
package cn.fenvilin.leke.context.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.model.repository.BeikePkgRepositoryRecord;
import cn.fenvilin.leke.model.repository.QuestionRepositoryRecord;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.model.repository.ResRecord;
import cn.fenvilin.leke.model.repository.ResType;
import cn.fenvilin.leke.model.repository.UserRepoPrefItem;
import cn.fenvilin.leke.model.repository.UserRepoPrefItemDTO;
import cn.fenvilin.leke.model.repository.UserRepoPrefKey;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Repository records of mixed resources, and a user's repository preferences.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class RepositoryContextTest {

	private static final String PREF_HASH = "repository.user.pref";

	@Before
	@After
	public void clearCache() {
		TestCache.clear("question", "paper", "subject", "questiontype", "schoolstage", "material", "outline", PREF_HASH);
	}

	@After
	public void signOut() {
		// The user bound in the preference test lives in a thread-local, so it is unbound to keep
		// it from reaching later tests on the same thread.
		ThreadLocalHolder.unBindAll();
	}

	/**
	 * Builds a resource reference from a numeric type code and a string id.
	 */
	private static ResRecord res(int type, String id) {
		ResRecord res = new ResRecord();
		res.setResType(type);
		res.setResId(id);
		return res;
	}

	@Test
	public void recordsInTheOrderAsked() {
		// Type codes in request order are 6, 1, 2, 3, 1, 4, 5, 9, 1. The unknown question 99 and
		// the unknown type 9 leave null at positions 4 and 7 rather than shortening the list.
		List<RepositoryRecord> records = RepositoryContext.findRepositoryRecords(List.of(res(6, "1"), res(1, "3"), res(2, "2"),
				res(3, "2"), res(1, "99"), res(4, "1"), res(5, "1"), res(9, "1"), res(1, "1")));
		assertEquals("1", ((BeikePkgRepositoryRecord) records.get(0)).getResId());
		QuestionRepositoryRecord question = (QuestionRepositoryRecord) records.get(1);
		// Question 3's type and subject come back as names, not ids.
		assertEquals("解答题", question.getTypeName());
		assertEquals("数学", question.getSubjectName());
		// a question from a paper takes the paper's title as its source
		assertEquals("七年级数学第一单元测试", question.getSource());
		assertEquals(ResType.ANSWERSHEET.name, records.get(2).getTypeName());
		assertEquals(ResType.VIDEO.name, records.get(3).getTypeName());
		assertNull(records.get(4));
		// For type 4, the type name holds a duration string, '05:30'.
		assertEquals("05:30", records.get(5).getTypeName());
		assertEquals("七年级数学同步练习", records.get(6).getContent());
		assertNull(records.get(7));
		// Question 1 gets a fixed label as its source instead of a paper title.
		assertEquals("乐课原创", ((QuestionRepositoryRecord) records.get(8)).getSource());
	}

	@Test
	public void prefFromTheCacheOrElseFromTheUserPref() {
		// get finds the current user in the thread-local under 'user.pojo', here the first seed
		// user.
		ThreadLocalHolder.bindResource("user.pojo", Seed.users().get(0));
		UserRepoPrefKey key = new UserRepoPrefKey();
		key.setUserId(101L);
		key.setResType(1);
		UserRepoPrefItemDTO pref = UserRepoPrefContext.get(key);
		assertEquals("初中", pref.getSchoolStageName());
		assertEquals("数学", pref.getSubjectName());
		// With no stored preference, stage and subject names are filled but no material is.
		assertNull(pref.getMaterialId());

		UserRepoPrefItem item = new UserRepoPrefItem();
		item.setSchoolStageId(3L);
		item.setSubjectId(4L);
		item.setMaterialId(3L);
		item.setOutlineId(99L);
		// put stores only ids. get turns them into names, and material 3 brings its press name
		// along.
		UserRepoPrefContext.put(key, item);
		pref = UserRepoPrefContext.get(key);
		assertEquals("物理", pref.getSubjectName());
		assertEquals("人民教育出版社", pref.getPressName());
		// an outline not found leaves both its id and name unset
		assertNull(pref.getOutlineId());
	}
}
