/*
 * Declares one remote lookup that maps a user id to an AreaMerge.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.user.area.AreaMerge;

public interface IEduBureauRemoteService {

	public AreaMerge findAreaMergeByUserId(Long userId);
}
