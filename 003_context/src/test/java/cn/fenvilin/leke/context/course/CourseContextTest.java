/*
 * Checks that course 1 is cached under its own Redis key 'course_1'. Incrementing its pv and sale
 * counters returns the new totals, and later reads, single or batch, show those totals. After
 * deleteCache the next read brings back the source values.
 */
package cn.fenvilin.leke.context.course;

import static org.junit.Assert.assertEquals;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.course.model.Course;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A course cached as a Redis hash whose pv and sale counters are counted up in place.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class CourseContextTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("course_1");
	}

	@Test
	public void countersOverrideTheCachedCourse() {
		assertEquals(Integer.valueOf(100), CourseContext.getCourse(1L).getSale().getPv());
		// Adding 5 to a pv of 100 returns 105, and adding 1 to the sale count returns 9, so it
		// started at 8.
		assertEquals(105, CourseContext.incrCoursePV(1L, 5));
		assertEquals(9, CourseContext.incrCourseSaleNum(1L, 1));
		Course course = CourseContext.findCourses(1L).get(0);
		assertEquals(Integer.valueOf(105), course.getSale().getPv());
		assertEquals(Integer.valueOf(9), course.getSale().getSaleNum());

		CourseContext.deleteCache(1L);
		// deleteCache drops the counted-up copy, so the course is loaded again from the source
		// with its pv of 100.
		assertEquals(Integer.valueOf(100), CourseContext.getCourse(1L).getSale().getPv());
	}
}
