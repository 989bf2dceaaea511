package cn.fenvilin.leke.remote.service.tutor.user;

import cn.fenvilin.leke.model.ResultBaseDTO;
import cn.fenvilin.leke.model.base.GradeSubject;
import cn.fenvilin.leke.model.base.SchoolStageSubject;
import cn.fenvilin.leke.model.user.Checker;
import cn.fenvilin.leke.model.user.Researcher;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.tukor.RegisterUserRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectGradeRemote;
import cn.fenvilin.leke.remote.model.tukor.UserRemote;

import java.util.List;
import java.util.Map;

/**
 * 描述 用户rpc接口
 */
public interface IUserRemoteService {

    /**
     * 描述 根据学校、班级和学生姓名查询
     *
     * @param key
     * @param page
     * @return
     */
    PageRemote<Map<String,Object>> findStudentsByName(String key, PageRemote<Map<String,Object>> page);

    /**
     * Looks up users by name within one school stage id.
     */
    List<UserRemote> findUserListForQuestion(String name,Long schoolStageId);
    
    /**
     * Uses the same name and stage filter as findUserListForQuestion, narrowed by subject id, and
     * returns Researcher objects.
     */
    List<Researcher> findUserListForQuestionResearcher(String name,Long schoolStageId,Long subjectId);
    
    /**
     * Uses the same filters as the Researcher lookup and returns Checker objects.
     */
    List<Checker> findUserListForQuestionChecker(String name,Long schoolStageId,Long subjectId);

    /**
     * Batch insert of stage and subject links. Its counterpart,
     * deleteQuestionUserSubjectSchoolStage, takes only a user id.
     */
    Integer addQuestionUserSubjectSchoolStage(List<SchoolStageSubject> schoolStageSubjects);

    /**
     * Takes only a user id. This signature has no per-stage or per-subject filter.
     */
    Integer deleteQuestionUserSubjectSchoolStage(Long userId);

    /**
     * Grade counterpart of addQuestionUserSubjectSchoolStage, taking GradeSubject links.
     */
    Integer addQuestionUserSubjectGrade(List<GradeSubject> gradeSubjects);

    /**
     * Grade counterpart of deleteQuestionUserSubjectSchoolStage, keyed by user id alone.
     */
    Integer deleteQuestionUserSubjectGrade(Long userId);

    List<Researcher> findSchoolStageSubjectForQuestionRole(Long userId);

    List<SchoolStageSubject> findSchoolStageSubjectByUserId(Long userId);

    /**
     * Returns the User model, not UserRemote as the other teacher lookups do.
     */
    List<User> queryTeacherBySchoolId(Long SchoolId);

    UserRemote findUserDetail(Long userId);

    /**
     * Looks up a user by login name. findUserIdByLoginName takes the same input and returns only
     * the id.
     */
    UserRemote findUserByLoginName(String name);

    List<UserRemote> findTeacherListBySchoolIdAndSubjectId(Long schoolId, Long SubjectId);

    /**
     * The school id is a primitive long, so null cannot be passed here, unlike the Long parameters
     * elsewhere.
     */
    List<UserRemote> selectResearcher(long schoolId);

    /**
     * Returns a primitive boolean, so the result is never null.
     */
    boolean isResearcherDirector(long userId);

    List<UserRemote> selectResearcherDirector(long schoolId);

    List<UserRemote> selectProducer(long schoolId);

    /**
     * Maps a user id to a login name. findUserIdByLoginName does the reverse.
     */
    String findLoginNameByUserId(Long userId);

    Long findUserIdByLoginName(String loginName);

    List<UserRemote> findTeacherListForTesol();

    String creatTesolNum(Long id);

    String updateUser(UserRemote userRemote);

    /**
     * The result is a boxed Boolean, so null is possible, unlike the primitive boolean from
     * setNewPwd.
     */
    Boolean updatePhoto(Long userId, String photo);

    /**
     * 描述   修改密码
     *
     * @param oldPassword
     * @param userId
     * @param newPassword
     * @return
     */
    String updatePassword(Long userId, String oldPassword, String newPassword);

    /**
     * 查询指定学校、指定角色的用户列表
     * @param roleId
     * @param name
     * @param schoolId
     * @return
     */
    List<UserRemote> queryUserByRoleIdSchoolId(long roleId, String name, long schoolId);

    /**
     * 查询当前机构-顾问下的用户
     * @param advisor
     * @return
     */
    List<UserRemote> queryAdvisorAndManager(long advisor);

    /**
     * 查询顾问信息
     * @return
     */
    List<UserRemote> queryAdvisorAndManager();

    /**
     * @Description: <重置密码>
     * @param userId
     * @param password
     * @Return boolean
     */
    boolean setNewPwd(Long userId, String password);

    /**
     * @Description: <注册用户>
     * @param remote
     * @Return java.lang.Long
     */
    Long registerUser(RegisterUserRemote remote);

    /**
     * 用户是否可以注册
     *
     * @param account
     * @return
     */
    boolean canRegister(String account);

    /**
     * 根据验证方式 获取验证码
     *
     * @param account 手机号或邮箱
     * @param type    1邮箱 2手机
     * @return 字符串验证码
     */
    ResultBaseDTO<String> verifyWayByFindPwd(String account, String type);

    /**
     * Returns a list, so more than one user may match one register name.
     */
    List<User> queryByRegisterName(String registerName);

    /**
     * 描述 查询历史家长学生关系
     * @param parentId
     * @return
     * @exception
     */
    List<UserRemote> findNowChildList(Long parentId);

    /**
     * 描述 学校用户总数
     * @param schoolId
     * @return
     * @exception
     */
    Integer findUserCount(Long schoolId);

    /**
     * 描述 添加用户
     * @param userRemote
     * @param roleId
     * @return
     * @exception
     */
    Long addUser(UserRemote userRemote, Long roleId);

    /**
     * 描述 冻结用户
     * @param userId
     * @exception
     */
    void frozenUser(Long userId);

    /**
     * 描述      按多个学校和角色查询用户总数
     *
     * @param params
     * @return 用户数量
     * @exception
     */
    Integer findUserCountBySchIds(Map<String, Object> params);

    /**
     * 描述 查询用户列表
     *
     * @param user
     * @param roleId
     * @param page
     * @return
     */
    PageRemote<UserRemote> findUserList(UserRemote user, Long roleId, PageRemote<UserRemote> page);

    /**
     * 描述 根据用户id列表查找
     *
     * @param userIds
     * @return
     * @exception
     */
    List<UserRemote> findUserListByUserIds(List<Long> userIds);

    /**
     *
     * 描述   根据家长id查询学生信息
     * @param id
     * @return
     * @exception
     */
    List<User> findUserByParentId(Long id);

    /**
     * 描述  根据家长id查询学生信息带出学生在校状态信息
     * @param id
     * @return
     * @exception
     */
    List<User> findUserByParentIdWithStudentIn(Long id);

    /**
     * 描述     判断用户是否拥有此角色
     *
     * @param userId
     * @param roleId ,
     *               @param shoolId
     * @return true 有此角色 false  无此角色
     * @exception
     */
    boolean checkUserHasRole(Long userId, Long roleId, Long shoolId);

    /**
     * @param SchoolId
     * @param GradeId
     * @param SubjectId
     * @描述 根据schoolId ，gradeId，SubjectId,查询出在此班有教课的老师列表
     */
    List<Long> findTeacherIdsBySchoolGradeSubject(Long SchoolId, Long GradeId, Long SubjectId);

    /**
     * 描述   根据schoolId ，schoolstageId ,SubjectId,查出年级参加考试的老师
     *
     * @param schoolStageId
     * @param subjectId
     * @param schoolId
     * @return
     */
    List<Long> findTeacherIdsBySchoolStageSubject(Long schoolId, Long schoolStageId, Long subjectId);

    /***
     * 描述 根据用户id查询授课班级，授课班级下课程
     * @param userId
     * @return
     * @exception
     *
     */
    List<SubjectGradeRemote> findSubjectGradeByTeacherId(Long userId, Long schoolId);

    /**
     * Returns ids only. findUserListByUserIds loads the matching UserRemote objects.
     */
    List<Long> findUserIdsBySchoolIdAndRoleId(Long schoolId, Long roleId);

    /**
     * 描述  根据 学校、班级和学生姓名查询
     *
     * @param key
     * @param schoolId
     * @param classId
     * @param page
     * @return
     */
    PageRemote<Map<String, Object>> findStudentsBySchoolId( String key, Long schoolId, Long classId, PageRemote<Map<String,Object>> page);


    /**
     * 描述  根据 学校、班级和学生姓名查询
     *
     * @param key
     * @param schoolIds
     * @param page
     * @return
     */
    PageRemote<Map<String, Object>> findStudentsBySchoolIds( String key, List<Long> schoolIds, PageRemote<Map<String,Object>> page);

    /**
     * 描述  根据 学校、班级和学生姓名查询
     *
     * @param key
     * @param schoolId
     * @param page
     * @return
     */
    PageRemote<Map<String, Object>> findOutsideUsersWithOutStudent( String key, Long schoolId, PageRemote<Map<String,Object>> page);

    /**
     * 描述  根据id获取用户是否设置安全
     * @param userId
     */
    Boolean checkUserSettingPassSafe(Long userId);

    /**
     * 描述 //检查学生的班级，若有修改调用该接口
     *
     * @param studentId {attendanceId1,attendanceId2}
     * @param formerClassId
     * @param user
     * @Remote
     * @param: [studentId, formerClassId, user]
     */
    //检查学生的班级，若有修改调用该接口
    void updateStudentClass(Long []studentId, Long formerClassId, User user);

    /**
     * 描述  获取家长Ids
     *
     * @param studentId 学生id
     * @return
     * @Remote
     * @param: [studentId]
     */
    List<Long> findParents(Long studentId);


}
