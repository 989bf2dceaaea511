package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.model.user.RoleSchool;

import java.util.List;

/**
 * Remote service for role schools. Lookups need both the user id and the role id.
 */
public interface IRoleSchoolRemoteService {

    /**
     * 描述   根据用户id 和 角色id 查询角色学校列表
     * @param user_id
     * @param role_id
     * @exception
     */
    List<RoleSchool> findRoleSchoolList(Long user_id,Long role_id) ;
}
