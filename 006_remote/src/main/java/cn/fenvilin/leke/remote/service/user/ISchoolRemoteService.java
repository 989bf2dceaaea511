/*
 * Declares the remote contract for school data: single-school lookups by id, domain prefix or
 * user, list and paged searches, statistics reads, and two void update calls. Each paged method
 * takes a PageRemote and returns one of the same element type, so the caller supplies the paging
 * input. Statistics come back as plain maps rather than typed models.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.tutor.MultiQuery;
import cn.fenvilin.leke.model.user.area.AreaMerge;
import cn.fenvilin.leke.model.user.school.SchoolStatistics;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.user.SchoolAreaRemote;
import cn.fenvilin.leke.user.model.Distributed;

import java.util.List;
import java.util.Map;

public interface ISchoolRemoteService {
	public List<School> findByAreas(AreaMerge areas);

	public PageRemote<SchoolStatistics> findStatisList(MultiQuery param, PageRemote<SchoolStatistics> pageRemote);

	public Integer findSchoolCount();

	public School getSchoolBySchoolId(Long schoolId);

	/**
	 * Takes start and end as plain ints, unlike the paged searches, which use PageRemote.
	 */
	public List<School> findSchoolListByRange(int start, int end);

	public Long getSchoolIdBySecondDomainPrefix(String secondDomainPrefix);

	/**
	 * Keys are Integer and each value is an Integer array, so callers read results by array
	 * position.
	 */
	public Map<Integer, Integer[]> findSchoolStatisticsByTime(MultiQuery param);

	/**
	 * Values are Object arrays, so callers must cast each element they read.
	 */
	public Map<Long, Object[]> findSchoolStatisticsByArea(MultiQuery param);

	public PageRemote<School> findSchoolListByTime(MultiQuery param, PageRemote<School> pageRemote);

	public PageRemote<School> findSchoolListByArea(MultiQuery param, PageRemote<School> pageRemote);

	public List<School> findSchoolListByUserRoleId(Long userId, Long roleId);

	public PageRemote<School> findSchoolListByName(String schoolName, PageRemote<School> pageRemote);

	public PageRemote<School> findSchoolBySchoolNameOrSchoolCode(String schoolName, PageRemote<School> pageRemote);

	public PageRemote<School> findSchoolListIncludeTestByName(String schoolName, PageRemote<School> pageRemote);

	public SchoolAreaRemote getSchoolArea(Long schoolId);

	public List<Long> findSchoolIdBySchoolNature(Integer businessType);

	Long getPersonalSchoolIdByUserId(Long userId);

	public void updateCustomTypeForSchoolIndexPage(Long schoolId, Integer isShowEnglish);

	public void updateSchoolIsShowing(Long schoolId,Boolean isShowing);

	Distributed getSchoolDistributedInfo(Long schoolId);

	public List<Long> findSchoolIdList();
}
