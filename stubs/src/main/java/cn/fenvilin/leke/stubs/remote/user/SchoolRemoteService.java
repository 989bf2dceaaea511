// Stand-in for the user system's school service (ISchoolRemoteService), over seed/schools.json.
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.tutor.MultiQuery;
import cn.fenvilin.leke.model.user.area.AreaMerge;
import cn.fenvilin.leke.model.user.school.SchoolStatistics;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.user.SchoolAreaRemote;
import cn.fenvilin.leke.remote.service.user.ISchoolRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;
import cn.fenvilin.leke.user.model.Distributed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("schoolRemoteService")
public class SchoolRemoteService implements ISchoolRemoteService {

	/**
	 * All schools, ordered by id.
	 */
	protected List<School> schools() {
		return Seed.list("schools.json", School.class).stream()
				.sorted(Comparator.comparing(School::getId)).collect(Collectors.toList());
	}

	@Override
	public School getSchoolBySchoolId(Long schoolId) {
		return schools().stream().filter(s -> s.getId().equals(schoolId)).findFirst().orElse(null);
	}

	/**
	 * Schools from position start (inclusive) to end (exclusive), in id order.
	 */
	@Override
	public List<School> findSchoolListByRange(int start, int end) {
		List<School> schools = schools();
		int from = Math.min(Math.max(start, 0), schools.size());
		int to = Math.max(from, Math.min(end, schools.size()));
		return new ArrayList<>(schools.subList(from, to));
	}

	/**
	 * The prefix of "abc.school.example" is "abc", of "school.example/abc" it is "abc".
	 */
	@Override
	public Long getSchoolIdBySecondDomainPrefix(String secondDomainPrefix) {
		for (School school : schools()) {
			String domain = school.getSeconddomain();
			if (domain == null) {
				continue;
			}
			String prefix = domain.contains("/") ? domain.substring(domain.indexOf('/') + 1) : domain.split("\\.")[0];
			if (prefix.equals(secondDomainPrefix)) {
				return school.getId();
			}
		}
		return null;
	}

	/**
	 * The area record holds no fields of its own; known schools have one.
	 */
	@Override
	public SchoolAreaRemote getSchoolArea(Long schoolId) {
		return getSchoolBySchoolId(schoolId) == null ? null : new SchoolAreaRemote();
	}

	/**
	 * seed/personal-schools.json: user id → the user's personal school.
	 */
	@Override
	public Long getPersonalSchoolIdByUserId(Long userId) {
		return Seed.map("personal-schools.json", Long.class).get(String.valueOf(userId));
	}

	@Override
	public List<School> findByAreas(AreaMerge areas) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<SchoolStatistics> findStatisList(MultiQuery param, PageRemote<SchoolStatistics> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Integer findSchoolCount() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<Integer, Integer[]> findSchoolStatisticsByTime(MultiQuery param) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<Long, Object[]> findSchoolStatisticsByArea(MultiQuery param) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<School> findSchoolListByTime(MultiQuery param, PageRemote<School> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<School> findSchoolListByArea(MultiQuery param, PageRemote<School> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<School> findSchoolListByUserRoleId(Long userId, Long roleId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<School> findSchoolListByName(String schoolName, PageRemote<School> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<School> findSchoolBySchoolNameOrSchoolCode(String schoolName, PageRemote<School> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<School> findSchoolListIncludeTestByName(String schoolName, PageRemote<School> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findSchoolIdBySchoolNature(Integer businessType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateCustomTypeForSchoolIndexPage(Long schoolId, Integer isShowEnglish) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateSchoolIsShowing(Long schoolId, Boolean isShowing) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Distributed getSchoolDistributedInfo(Long schoolId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findSchoolIdList() {
		throw new UnsupportedOperationException();
	}
}
