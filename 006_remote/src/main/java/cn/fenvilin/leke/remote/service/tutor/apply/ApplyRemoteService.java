package cn.fenvilin.leke.remote.service.tutor.apply;

import cn.fenvilin.leke.remote.model.tukor.SchoolApplyRemote;
import cn.fenvilin.leke.remote.model.tukor.TeacherApplyRemote;

/**
 * Remote service for school and teacher applications. The isUsed checks take a mail address or id
 * card number as a plain String, and activateUser returns the user name as a String.
 */
public interface ApplyRemoteService {

    /**
     * 学校申请
     *
     * @param remote
     * @return
     */
    boolean saveSchoolApply(SchoolApplyRemote remote);

    /**
     * 老师申请
     *
     * @param remote
     * @return
     */
    boolean saveTeacherApply(TeacherApplyRemote remote);

    /**
     * 邮箱是否已申请
     *
     * @param mail
     * @return
     */
    boolean isUsedMailApply(String mail);

    /**
     * 身份证号是否已申请
     *
     * @param idcard
     * @return
     */
    boolean isUsedIdcardApply(String idcard);

    /**
     * 校验验证码并返回用户名
     * @param code
     * @return
     */
    String activateUser(String code);


}
