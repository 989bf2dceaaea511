// Stand-in for the user system's user base service (IUserBaseRemoteService), over seed/users.json.
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.model.tutor.MultiQuery;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.model.user.UserBase;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.service.user.IUserBaseRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component("userBaseRemoteService")
public class UserBaseRemoteService implements IUserBaseRemoteService {

	/**
	 * The base record of every seed user, ordered by id.
	 */
	protected List<UserBase> userBases() {
		return Seed.users().stream().map(UserBaseRemoteService::toUserBase)
				.sorted(Comparator.comparing(UserBase::getId)).collect(Collectors.toList());
	}

	private static UserBase toUserBase(User user) {
		UserBase base = new UserBase();
		BeanUtils.copyProperties(user, base);
		return base;
	}

	@Override
	public UserBase getUserBaseByUserId(Long userId) {
		return userBases().stream().filter(u -> u.getId().equals(userId)).findFirst().orElse(null);
	}

	/**
	 * At most getUserCount users from position start, in id order.
	 */
	@Override
	public List<UserBase> findUserBaseListByRange(int getUserCount, int start) {
		List<UserBase> users = userBases();
		int from = Math.min(Math.max(start, 0), users.size());
		int to = Math.min(from + Math.max(getUserCount, 0), users.size());
		return new ArrayList<>(users.subList(from, to));
	}

	@Override
	public Long getUserIdByLoginName(String loginName) {
		return userBases().stream().filter(u -> loginName != null && loginName.equals(u.getLoginName()))
				.map(UserBase::getId).findFirst().orElse(null);
	}

	@Override
	public boolean isStudentBindParent(Long userId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<User> findSchoolUserListByTime(MultiQuery param, PageRemote<User> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<User> findSchoolListByArea(MultiQuery param, PageRemote<User> pageRemote) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findTeacherIdsByAssistTeacherId(Long assistTeacherId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Long findAssistTeacherByTeacherId(Long userId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findParentByUserIdConfirmed(Long userId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Long findGradeIdByUserId(Long userId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean saveUserGrade(Long userId, Long gradeId) {
		throw new UnsupportedOperationException();
	}
}
