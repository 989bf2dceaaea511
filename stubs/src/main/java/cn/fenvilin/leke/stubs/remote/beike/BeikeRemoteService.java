// Stand-in for the lesson preparation (beike) system's service (IBeikeRemoteService), over seed/beikepkgs.json, seed/coursewares.json and seed/microcourses.json.
package cn.fenvilin.leke.stubs.remote.beike;

import cn.fenvilin.leke.beike.model.BeikePkgDTO;
import cn.fenvilin.leke.beike.model.CoursewareDTO;
import cn.fenvilin.leke.beike.model.CoursewareQuery;
import cn.fenvilin.leke.beike.model.MicrocourseDTO;
import cn.fenvilin.leke.beike.model.MicrocourseFile;
import cn.fenvilin.leke.notice.model.todo.BeikeCwEvent;
import cn.fenvilin.leke.remote.model.beike.HomeworkNoticeRemote;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.service.beike.IBeikeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("beikeRemoteService")
public class BeikeRemoteService implements IBeikeRemoteService {

	/**
	 * The items found, in the order of ids; unknown ids are left out.
	 */
	private static <T> List<T> byIds(List<T> all, Function<T, Long> idFn, Long[] ids) {
		Map<Long, T> map = Seed.byId(all, idFn);
		return Arrays.stream(ids).map(map::get).filter(Objects::nonNull).collect(Collectors.toList());
	}

	private static <T> T byId(List<T> all, Function<T, Long> idFn, Long id) {
		return Seed.byId(all, idFn).get(id);
	}

	@Override
	public CoursewareDTO getCoursewareById(Long id) {
		return byId(Seed.list("coursewares.json", CoursewareDTO.class), CoursewareDTO::getCoursewareId, id);
	}

	@Override
	public List<CoursewareDTO> findCoursewareByIds(Long[] idArray) {
		return byIds(Seed.list("coursewares.json", CoursewareDTO.class), CoursewareDTO::getCoursewareId, idArray);
	}

	@Override
	public MicrocourseDTO getMicrocourseById(Long id) {
		return byId(Seed.list("microcourses.json", MicrocourseDTO.class), MicrocourseDTO::getMicrocourseId, id);
	}

	/**
	 * The file record holds no fields of its own; every known microcourse has one.
	 */
	@Override
	public MicrocourseFile getMicrocourseFileById(Long id) {
		return getMicrocourseById(id) == null ? null : new MicrocourseFile();
	}

	@Override
	public List<MicrocourseDTO> findMicrocourseByIds(Long[] idArray) {
		return byIds(Seed.list("microcourses.json", MicrocourseDTO.class), MicrocourseDTO::getMicrocourseId, idArray);
	}

	@Override
	public BeikePkgDTO getBeikePkgById(Long id) {
		return byId(Seed.list("beikepkgs.json", BeikePkgDTO.class), BeikePkgDTO::getBeikePkgId, id);
	}

	@Override
	public List<BeikePkgDTO> findBeikePkgByIds(Long[] idArray) {
		return byIds(Seed.list("beikepkgs.json", BeikePkgDTO.class), BeikePkgDTO::getBeikePkgId, idArray);
	}

	@Override
	public void saveHomeworkNotice(List<HomeworkNoticeRemote> homeworkNoticeRemoteList) {
		// In this stub only the lookups by id above read seed data; this method and every one
		// below it throw UnsupportedOperationException on each call and ignore their arguments, so
		// a caller reaching them fails instead of getting the beike system's answer.
		throw new UnsupportedOperationException();
	}

	@Override
	public String getCoursewareNameInClassByCourseSingleId(Long courseSingleId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<BeikeCwEvent> findBeikeCwEventsByCourseSingleId(Long courseSingleId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<CoursewareDTO> findCoursewareByQuery(CoursewareQuery query, PageRemote<CoursewareDTO> page) {
		throw new UnsupportedOperationException();
	}
}
