/*
 * Checks how UserPrefBuilder turns flat GradeSubject items into stages. The stages come out in
 * first-seen order. Duplicates and items missing a subject or a stage are dropped. A stage given
 * no grade gets its grades filled in. The default preference comes from the first stage. The cache
 * is cleared around each test so the filled grades are looked up afresh.
 */
package cn.fenvilin.leke.context.user.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.model.base.GradeSubject;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Flat authority items grouped into stages, with the default preference from the first.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class UserPrefBuilderTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("schoolstage");
	}

	/**
	 * Any of the three ids may be null, which lets the tests feed incomplete items.
	 */
	private static GradeSubject item(Long stageId, Long subjectId, Long gradeId) {
		GradeSubject item = new GradeSubject();
		item.setSchoolStageId(stageId);
		item.setSubjectId(subjectId);
		item.setGradeId(gradeId);
		return item;
	}

	private static <T> List<Long> ids(List<T> items, Function<T, Long> idFn) {
		// Null-safe, so a missing list gives null instead of failing in the stream.
		return items == null ? null : items.stream().map(idFn).collect(Collectors.toList());
	}

	@Test
	public void groupsByStageAndFillsMissingGrades() {
		// Trace: stage 3 appears first, then 2, then 9, giving stages [3, 2, 9]. The repeated (2,
		// 2, 8) counts once. (null, 1, 7) has no stage and (2, null, 9) has no subject, so neither
		// adds anything; that is why stage 2 has no grade 9. The trailing null element is skipped
		// without an error.
		UserPref pref = new UserPrefBuilder().addAll(Arrays.asList(item(3L, 5L, null), item(2L, 2L, 8L), item(2L, 2L, 8L),
				item(2L, 1L, 7L), item(null, 1L, 7L), item(2L, null, 9L), item(9L, 1L, null), null)).get();
		List<SchoolStageRemote> stages = pref.getAuthority().getSchoolStages();
		assertEquals(List.of(3L, 2L, 9L), ids(stages, SchoolStageRemote::getSchoolStageId));
		// a stage given no grade takes the stage's own grades; an unknown stage stays without
		assertEquals(List.of(10L, 11L, 12L), ids(stages.get(0).getGrades(), GradeRemote::getGradeId));
		assertEquals(List.of(2L, 1L), ids(stages.get(1).getSubjects(), SubjectRemote::getSubjectId));
		assertEquals(List.of(8L, 7L), ids(stages.get(1).getGrades(), GradeRemote::getGradeId));
		assertNull(stages.get(2).getGrades());

		UserDataPreference preference = pref.getPreference();
		// The preference takes stage 3 and subject 5 from the first item. Its grade is 10, the
		// first of the grades filled in for stage 3.
		assertEquals(List.of(3L, 5L, 10L), List.of(preference.getSchoolStageId(), preference.getSubjectId(), preference.getGradeId()));
	}

	@Test
	public void noItemsNoPreference() {
		// A null collection is accepted: get() still returns a UserPref whose preference exists
		// but has no stage id.
		assertNull(new UserPrefBuilder().addAll(null).get().getPreference().getSchoolStageId());
	}
}
