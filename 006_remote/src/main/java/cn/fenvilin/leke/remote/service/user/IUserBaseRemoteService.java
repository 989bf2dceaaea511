/*
 * Declares remote user lookups and one write: single-user reads by id or login name, links between
 * teachers, assistants, students and parents, and paged user searches.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.tutor.MultiQuery;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.model.user.UserBase;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.List;

public interface IUserBaseRemoteService {

	public UserBase getUserBaseByUserId(Long userId);

	/**
	 * Takes the count first and the start offset second; keep this order when calling.
	 */
	public List<UserBase> findUserBaseListByRange(int getUserCount, int start);

	public boolean isStudentBindParent(Long userId);

	public PageRemote<User> findSchoolUserListByTime(MultiQuery param, PageRemote<User> pageRemote);

	public PageRemote<User> findSchoolListByArea(MultiQuery param, PageRemote<User> pageRemote);

	public List<Long> findTeacherIdsByAssistTeacherId(Long assistTeacherId);

	public Long findAssistTeacherByTeacherId(Long userId);

	public Long getUserIdByLoginName(String loginName);

	public List<Long> findParentByUserIdConfirmed(Long userId);

	Long findGradeIdByUserId(Long userId);

	boolean saveUserGrade(Long userId, Long gradeId);

}
