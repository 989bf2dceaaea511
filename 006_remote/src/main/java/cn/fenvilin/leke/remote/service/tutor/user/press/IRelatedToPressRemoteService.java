package cn.fenvilin.leke.remote.service.tutor.user.press;

import cn.fenvilin.leke.remote.model.tukor.SchoolPressRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectPressDTORemote;

import java.util.List;

/**
 * Remote service for school press settings. addPresses and updatePresses take the same arguments
 * but put schoolId and classRoleId in opposite order, so each call must follow its own signature.
 * Both methods also take userid and userId as separate Long values.
 */
public interface IRelatedToPressRemoteService {

    /**
     * 描述   根据学校id查询出版社信息
     * @param schoolId
     * @exception
     */
    List<SchoolPressRemote> findSchoolPressBySchoolId(Long schoolId);

    /**
     * 保存版本修改
     * @param presses
     * @param classRoleId
     * @param schoolId
     * @param userid
     * @param userId
     * @return
     */
    Boolean addPresses(SubjectPressDTORemote[] presses,Long classRoleId,Long schoolId,Long userid,Long userId);

    /**
     *
     * @param presses
     * @param schoolId
     * @param classRoleId
     * @param userid
     * @param userId
     * @return
     */
    Boolean updatePresses(SubjectPressDTORemote[] presses,Long schoolId,Long classRoleId,Long userid,Long userId);
}
