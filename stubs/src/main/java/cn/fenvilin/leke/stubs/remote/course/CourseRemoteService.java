// Stand-in for the course system's course service (ICourseRemoteService), over seed/courses.json.
package cn.fenvilin.leke.stubs.remote.course;

import cn.fenvilin.leke.course.model.Combination;
import cn.fenvilin.leke.course.model.CommentSummary;
import cn.fenvilin.leke.course.model.Course;
import cn.fenvilin.leke.course.model.CourseComment;
import cn.fenvilin.leke.course.model.LiveSubj;
import cn.fenvilin.leke.course.model.VodNode;
import cn.fenvilin.leke.course.model.query.PayQuery;
import cn.fenvilin.leke.course.model.query.ProtalQuery;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.service.course.ICourseRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("courseRemoteService")
public class CourseRemoteService implements ICourseRemoteService {

	@Override
	public Course getCourseByCourseId(Long courseId) {
		return Seed.list("courses.json", Course.class).stream()
				.filter(c -> c.getCourseId().equals(courseId)).findFirst().orElse(null);
	}

	@Override
	public Integer updateIncrCoursePv(Long courseId) {
		// In this stub only getCourseByCourseId reads seed data; this and every method below throw
		// UnsupportedOperationException on each call, whatever the arguments.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<VodNode> findVodNodesByCourseId(Long courseId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Combination> findCombinationByCourseId(Long vodNodeId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<LiveSubj> findLiveSubjsByCourseId(Long courseId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Course getCourseByLiveSubjId(Long liveSubjId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveSubj getLiveSubjByLiveSubjId(Long liveSubjId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public CommentSummary getCommentSummaryByCourseId(Long courseId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<CourseComment> findCommentsByCourseId(Long uId, PageRemote<CourseComment> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<Long> findCoursesByProtalQuery(ProtalQuery protalQuery, PageRemote<Long> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<Long> findCoursesByPayQuery(PayQuery payQuery, PageRemote<Long> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findCourseIdsByVodTeacherId(Long stageId, String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean isCoursewareUsed(Long coursewareId) {
		throw new UnsupportedOperationException();
	}
}
