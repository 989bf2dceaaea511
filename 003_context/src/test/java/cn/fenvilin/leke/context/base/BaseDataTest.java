/*
 * Checks the grade, school stage and subject contexts, which read records through Redis hashes.
 * The tests show a hash being filled on first use and later reads answered from it. All three
 * hashes are cleared around every test, so each test starts from an empty cache.
 */
package cn.fenvilin.leke.context.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Grades, school stages and subjects read through Redis from the stand-ins.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class BaseDataTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("grade", "schoolstage", "subject");
	}

	@Test
	public void readThroughThenServedFromCache() {
		// Listing all grades fills the 'grade' hash with one field per grade, 12 in all.
		assertEquals(12, GradeContext.findGrades().size());
		assertEquals(12, CacheUtils.hgetAll("grade").size());
		assertEquals("初中", GradeContext.getGrade(8L).getSchoolStageName());
		assertEquals(Long.valueOf(2), SchoolStageContext.getSchoolStageByGradeId(8L).getSchoolStageId());
		assertEquals(5, SubjectContext.findSubjects().size());

		// The subject is changed only in the cached copy. Both the single lookup and the full list
		// then return 'math', so both read from the hash rather than the source.
		SubjectRemote math = SubjectContext.getSubject(2L);
		math.setSubjectName("math");
		CacheUtils.hset("subject", "2", math);
		assertEquals("math", SubjectContext.getSubject(2L).getSubjectName());
		assertEquals("math", SubjectContext.findSubjects().get(1).getSubjectName());
	}

	@Test
	public void someFollowTheIdsWithNullForUnknown() {
		// A batch lookup returns one slot per id in the order given, with null for the unknown 99.
		List<GradeRemote> grades = GradeContext.findGrades(Arrays.asList(9L, 99L, 1L));
		assertEquals("九年级", grades.get(0).getGradeName());
		assertNull(grades.get(1));
		assertEquals("一年级", grades.get(2).getGradeName());
		assertNull(SchoolStageContext.getSchoolStageByGradeId(99L));
	}

	@Test(expected = LekeRuntimeException.class)
	public void nullIdIsRefused() {
		// A null id raises an exception instead of being treated as a miss.
		SubjectContext.getSubject(null);
	}
}
