/*
 * Checks the per-day award limit kept in Redis counters. Each test instance uses its own negative
 * user id. Every counter key a test may create is recorded before the awards and deleted after the
 * test. This lets reruns on the same day start from zero.
 */
package cn.fenvilin.leke.core.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.incentive.IncentiveTypes;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;

/**
 * The daily award limit, counted in Redis.
 */
public class IncentiveUtilsTest extends BusinessTestSupport {

	/**
	 * The negated nanosecond clock gives each test instance a distinct id below zero.
	 */
	private final long userId = -System.nanoTime();

	private final List<String> keys = new ArrayList<>();

	@After
	public void deleteCounters() {
		keys.forEach(CacheUtils::delete);
	}

	@Test
	public void threeAwardsADayThenRefused() {
		long type = IncentiveTypes.TEACHER.HW_STUDENT_DOUBT;
		key(type, null);
		// Three rounds pass, so the fourth check is the first refusal: after three awards
		// isShowAward turns false and isLimitAward true.
		for (int award = 1; award <= 3; award++) {
			assertTrue(IncentiveUtils.isShowAward(userId, type, null));
			assertFalse("award " + award, IncentiveUtils.isLimitAward(userId, type, null));
		}
		assertFalse(IncentiveUtils.isShowAward(userId, type, null));
		assertTrue(IncentiveUtils.isLimitAward(userId, type, null));
	}

	@Test
	public void taskAwardsAreLimitedOnlyForTheListedTasks() {
		long type = IncentiveTypes.STUDENT.INC_TASK_FINISH;
		key(type, 1);
		key(type, 2001);
		List<Boolean> limited = new ArrayList<>();
		for (int award = 1; award <= 4; award++) {
			limited.add(IncentiveUtils.isLimitAward(userId, type, 1));
			limited.add(IncentiveUtils.isLimitAward(userId, type, 2001));
		}
		// Entries alternate between task 1 and task 2001, so only index 7 is true: the fourth call
		// for 2001 is limited, while task 1 stays unlimited through four calls.
		assertEquals("[false, false, false, false, false, false, false, true]", limited.toString());
		// A type with no limit configured is not limited.
		assertFalse(IncentiveUtils.isLimitAward(userId, 9999L, null));
	}

	private void key(long type, Integer taskId) {
		// Mirrors the counter key: inccount.<user>_<type>_<day of month>, plus .<task> when a task
		// is given. The day is only the day of the month.
		keys.add("inccount." + userId + "_" + type + "_" + LocalDate.now().getDayOfMonth() + (taskId == null ? "" : "." + taskId));
	}
}
