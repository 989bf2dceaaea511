/*
 * Stores each course in a Redis hash named "course_" plus its id, with an "info" field holding the
 * serialized Course and "pv" and "sale" fields holding its counts as decimal text. getCourse
 * rebuilds a Course from that hash, overlaying the counters on the stored object, and on a miss
 * loads from the remote course service and writes all three fields back. The increment methods
 * change only the counters.
 */
package cn.fenvilin.leke.context.course;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.core.nosql.support.redis.jedis.JedisClient;
import cn.fenvilin.leke.course.model.Course;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.service.course.ICourseRemoteService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import redis.clients.util.SafeEncoder;

public class CourseContext {
    private final static JedisClient client = SpringContextHolder.getBean(JedisClient.class);
    private final static ICourseRemoteService service = SpringContextHolder.getBean(ICourseRemoteService.class);
    private final static String PREFIX_COURSE = "course_";
    private final static String INFO_KEY = "info";
    private final static String PV_KEY = "pv";
    private final static String SALE_KEY = "sale";
    private final static String[] ALL_KEYS = {INFO_KEY, PV_KEY, SALE_KEY};

    public static Course getCourse(Long courseId) {
        String key = buildKey(courseId);
        Map<byte[], byte[]> map = client.hgetAllBytes(key);
        Course course = null;
        // Only a hash with at least three fields counts as a hit; a partial one, such as one
        // holding only counter fields, falls through to the remote load.
        if (map != null && map.size() >= ALL_KEYS.length) {
            Integer pv = null;
            Integer saleNum = null;
            for (Map.Entry<byte[], byte[]> entry : map.entrySet()) {
                String field = SafeEncoder.encode(entry.getKey());
                if (field.equals(INFO_KEY)) {
                    course = (Course) client.getSerializer().deserialize(entry.getValue());
                } else if (field.equals(PV_KEY)) {
                    pv = Integer.valueOf(SafeEncoder.encode(entry.getValue()));
                } else if (field.equals(SALE_KEY)) {
                    saleNum = Integer.valueOf(SafeEncoder.encode(entry.getValue()));
                }
            }
            // Counter fields override the counts inside the deserialized Course, which may be
            // older.
            if (course != null && pv != null) course.getSale().setPv(pv);
            if (course != null && saleNum != null) course.getSale().setSaleNum(saleNum);
        }
        if (course != null) return course;
        course = service.getCourseByCourseId(courseId);
        // Writing back replaces all three fields, so the counters restart from the remote values.
        if (course != null) updateCourseToCache(course);
        return course;
    }

    public static List<Course> findCourses(List<Long> courseIds) {
        // Ids are looked up one at a time; the result keeps input order and holds null where no
        // course exists.
        return courseIds.stream().map(CourseContext::getCourse).collect(Collectors.toList());
    }

    public static List<Course> findCourses(Long... courseIds) {
        return findCourses(Arrays.asList(courseIds));
    }

    public static int incrCoursePV(Long courseId, Integer pv) {
        // Returns the counter after adding pv, narrowed to int; e.g. a stored 5 plus 3 gives 8.
        Long value = CacheUtils.hincrBy(buildKey(courseId), PV_KEY, pv.intValue());
        return value.intValue();
    }

    public static int incrCourseSaleNum(Long courseId, Integer saleNum) {
        Long value = CacheUtils.hincrBy(buildKey(courseId), SALE_KEY, saleNum.intValue());
        return value.intValue();
    }

    public static void deleteCache(Long courseId) {
        if (courseId != null) {
            CacheUtils.delete(buildKey(courseId));
        }
    }


    public static void updateCourseToCache(Course course) {
        if (course != null && course.getCourseId() != null) {
            String key = buildKey(course.getCourseId());
            Integer pv = course.getSale().getPv();
            Integer saleNum = course.getSale().getSaleNum();
            client.hset(key, INFO_KEY, course);
            // Counts are written as plain decimal text, with null stored as 0, so hincrBy can add
            // to them and getCourse can parse them.
            client.hsetBytes(key, PV_KEY, String.valueOf(pv != null ? pv.intValue() : 0).getBytes());
            client.hsetBytes(key, SALE_KEY, String.valueOf(saleNum != null ? saleNum.intValue() : 0).getBytes());
        }
    }

    public static void updateCoursesToCache(List<Course> courses) {
        courses.stream().forEach(CourseContext::updateCourseToCache);
    }

    private static String buildKey(Long courseId) {
        return PREFIX_COURSE + courseId;
    }
}
