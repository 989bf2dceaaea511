package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.UserResGroup;
import cn.fenvilin.leke.model.user.User;

import java.util.List;

/**
 * Insert, delete and rename all take the acting User; only the lookup uses a bare user id. resType
 * is a boxed Integer, so a null value can be passed.
 */
public interface IUserResGroupRemoteService {
	/***
	 * @Title: insertUserResGroup
	 * @Description:插入用户资源分组
	 * @param urg
	 * @param user
	 * @throws
	 */
	public void insertUserResGroup(UserResGroup urg, User user);

	/***
	 * @Title: deleteUserResGroup
	 * @Description:删除用户资源分组
	 * @param urgId
	 * @param user
	 * @throws
	 */
	public void deleteUserResGroup(Long urgId, User user);

	/***
	 * @Title: updateURGroupName
	 * @Description:更新用户资源分组名称
	 * @param ug
	 * @param user
	 * @throws
	 */
	public void updateURGroupName(UserResGroup ug, User user);

	/***
	 * @Title: findURGroupByUserIdAndResType
	 * @Description:查询用户指定资源类型的分组
	 * @param userId
	 * @param resType
	 * @return
	 * @throws
	 */
	public List<UserResGroup> findURGroupByUserIdAndResType(Long userId, Integer resType);
}
