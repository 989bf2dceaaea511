/*
 * Checks what the user contexts report for seeded users. signIn binds a seed user on the test
 * thread under "user.pojo". After that, UserContext, TeacherContext, ParentContext and
 * UserPrefContext are read statically, with no user passed in. After each test, signOut unbinds
 * everything. The "schoolstage" test cache is cleared before and after each test. Together these
 * keep any signed-in user or cached entry from carrying into the next test on the same thread.
 */
package cn.fenvilin.leke.context.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.context.user.model.UserDataPreference;
import cn.fenvilin.leke.context.user.model.UserPref;
import cn.fenvilin.leke.model.base.Subject;
import cn.fenvilin.leke.model.user.Student;
import cn.fenvilin.leke.model.user.Teacher;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The current user, bound to the thread as 001's TicketChain binds it ("user.pojo"), read through
 * UserContext, the role contexts and UserPrefContext.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class UserContextsTest {

	/**
	 * The same method runs both before and after each test, so a test starts with nothing cached
	 * under "schoolstage" and leaves nothing behind.
	 */
	@Before
	@After
	public void clearCache() {
		TestCache.clear("schoolstage");
	}

	@After
	public void signOut() {
		// Removes every thread-bound resource, not only "user.pojo".
		ThreadLocalHolder.unBindAll();
	}

	/**
	 * Looks up the seed user by id; get() throws NoSuchElementException when no seed user has that
	 * id. The unchecked cast lets the caller choose the type, so a wrong subtype fails with
	 * ClassCastException at the assignment. The returned object is the one that was bound.
	 */
	private static <T extends User> T signIn(long userId) {
		User user = Seed.users().stream().filter(u -> u.getId() == userId).findFirst().get();
		ThreadLocalHolder.bindResource("user.pojo", user);
		return (T) user;
	}

	/**
	 * Keeps the order of the stages, so the list assertions check order as well as membership.
	 */
	private static List<Long> stageIds(List<SchoolStageRemote> stages) {
		return stages.stream().map(SchoolStageRemote::getSchoolStageId).collect(Collectors.toList());
	}

	private static void assertPreference(long stageId, long subjectId, long gradeId) {
		UserDataPreference pref = UserPrefContext.getUserPref().getPreference();
		// Comparing lists reports all three ids in one failure message; List.of rejects null
		// elements, so a null id in the preference fails with NullPointerException rather than an
		// assertion error.
		assertEquals(List.of(stageId, subjectId, gradeId), List.of(pref.getSchoolStageId(), pref.getSubjectId(), pref.getGradeId()));
	}

	@Test
	public void currentTeacherAndTheirSchool() {
		Teacher teacher = signIn(101);
		assertEquals(RoleCst.TEACHER, UserContext.user.getCurrentRoleId());
		assertEquals("乐课第一中学", UserContext.user.getCurrentSchoolName());
		assertEquals(List.of(2L, 3L), stageIds(UserContext.user.findSchoolStagesOfCurrentSchool()));
		List<Long> grades = UserContext.user.findGradesOfCurrentSchool().stream().map(GradeRemote::getGradeId).collect(Collectors.toList());
		assertEquals(List.of(7L, 8L, 9L, 10L, 11L, 12L), grades);
		assertEquals(5, UserContext.user.findSubjectsOfCurrentSchool().size());
		List<String> subjects = TeacherContext.teacher.getSubjects().stream().map(Subject::getSubjectName).collect(Collectors.toList());
		assertEquals(List.of("数学", "物理"), subjects);

		// a school without stages: every stage, but no grades
		teacher.setCurrentSchool(teacher.getSchoolList().get(1));
		// teacher is the very object bound in signIn, so changing its current school changes what
		// UserContext reports without signing in again.
		assertEquals(3, UserContext.user.findSchoolStagesOfCurrentSchool().size());
		assertTrue(UserContext.user.findGradesOfCurrentSchool().isEmpty());
	}

	@Test
	public void userPrefByRole() {
		signIn(101);
		UserPref pref = UserPrefContext.getUserPref();
		// The authority of teacher 101 lists the same stages, 2 and 3, that UserContext gives for
		// the teacher's current school.
		assertEquals(List.of(2L, 3L), stageIds(pref.getAuthority().getSchoolStages()));
		assertEquals(2, pref.getAuthority().getSchoolStages().get(1).getSubjects().size());
		assertPreference(2, 2, 7);
		// a teacher of a school of nature 3 gets every stage
		signIn(102);
		assertEquals(3, UserPrefContext.getUserPref().getAuthority().getSchoolStages().size());
		assertPreference(1, 1, 1);
		signIn(401);
		// User 401 gets its stages with only 2 grades in the first stage, yet the same default
		// preference, (2, 2, 7), as teacher 101.
		assertEquals(2, UserPrefContext.getUserPref().getAuthority().getSchoolStages().get(0).getGrades().size());
		assertPreference(2, 2, 7);
		signIn(501);
		assertPreference(3, 5, 10);
		// header teacher (and any other role): the stages of the school
		signIn(601);
		assertPreference(2, 1, 7);
	}

	@Test
	public void parentsChildren() {
		// User 301's current role is checked after the children, so reading the children leaves
		// the role as PARENT.
		signIn(301);
		List<Student> children = ParentContext.parent.findChildren();
		assertEquals("李小明", children.get(0).getUserName());
		assertEquals(RoleCst.PARENT, UserContext.user.getCurrentRoleId());
	}
}
