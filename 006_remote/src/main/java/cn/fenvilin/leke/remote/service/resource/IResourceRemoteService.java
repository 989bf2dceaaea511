/*
 * Declares four calls on course sets, online bookings and class users; callers depend only on
 * these signatures.
 */
package cn.fenvilin.leke.remote.service.resource;

import cn.fenvilin.leke.remote.model.resource.OnlineBookRemoteDO;
import cn.fenvilin.leke.remote.model.tukor.UserRemote;

import java.util.List;
import java.util.Map;

public interface IResourceRemoteService {

    /**
     * 节点加入到知识点
     *
     * @param id        父节点
     * @param userIds   需要查询的用户id
     * @return
     * @exception
     */
    long buildChildrenCourseSet(long id, String userIds);

    /**
     * Keyed by Boolean, so the result holds at most two entries: true and false.
     */
    Map<Boolean,Object> addBookingRemote(OnlineBookRemoteDO onlineBookRemoteDO);


    boolean saveSclassUser(UserRemote userRemote);

    /**
     * 获取班级最新注册人
     * @return
     */
    List<UserRemote> getLastRegisterUserForSclass();
}
