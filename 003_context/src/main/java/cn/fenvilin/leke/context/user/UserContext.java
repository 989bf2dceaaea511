/*
 * Exposes the shared user view held in the session: roles, current role, schools, current school
 * and user name, all read through get(). It also derives the current school's stages, grades and
 * subjects by matching the school's stage ids against stage data from SchoolStageContext. The
 * stage lookup falls back to every stage when there is no school or the stage id array is null,
 * while grades and subjects come back empty in that case.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.coll.DistinctListCollector;
import cn.fenvilin.leke.common.utils.function.Function;
import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.user.Role;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户管理上下文对象
 * <pre>
 *     保存用户身份共享的数据
 * </pre>
 *
 * @see Role
 */
public class UserContext extends AbstractUserContext<User> {

    public static final UserContext user = new UserContext();

    //--------------------------公开方法--------------------

    /**
     * 获取用户角色列表
     *
     * @return
     */
    public List<Role> getRoles() {
        return this.get().getRoleList();
    }

    /**
     * 获取当前用户角色
     *
     * @return
     */
    public Role getCurrentRole() {
        return this.get().getCurrentRole();
    }

    /**
     * 获取当前用户角色ID，角色标识参考
     *
     * @return
     * @see cn.fenvilin.leke.context.user.cst.RoleCst
     */
    public Long getCurrentRoleId() {
        // Dereferences the current role directly, so the session user must have a current role
        // set.
        return this.getCurrentRole().getId();
    }

    /**
     * 获取当前角色名称
     *
     * @return
     */
    public String getCurrentRoleName() {
        return this.getCurrentRole().getName();
    }

    /**
     * 获取用户学校列表
     *
     * @return
     * @see School
     */
    public List<School> getSchoolList() {
        return this.get().getSchoolList();
    }

    /**
     * 获取当前学校信息
     *
     * @return
     */
    public School getCurrentSchool() {
        return this.get().getCurrentSchool();
    }

    /**
     * 获取当前学校ID
     *
     * @return
     */
    public Long getCurrentSchoolId() {
        // Unlike the role getters, this tolerates a missing current school and returns null.
        School school = getCurrentSchool();
        if (null != school) {
            return school.getId();
        }
        return null;
    }

    /**
     * 获取当前学校名称
     *
     * @return
     */
    public String getCurrentSchoolName() {
        School school = getCurrentSchool();
        if (null != school) {
            return school.getName();
        }
        return null;
    }

    /**
     * 获取用户名称
     *
     * @return
     */
    public String getUserName() {
        return this.get().getUserName();
    }

    /**
     * 用户可能有多个角色，这里直接返回空 ,
     * @see #getCurrentRole()
     */
    @Override
    protected Long getSpecificRoleId() {
        return null;
    }

    /**
     * 查询当前用户的学校所涵盖的学段（要关联上学校）
     *
     * @return
     */
    public List<SchoolStageRemote> findSchoolStagesOfCurrentSchool() {
        List<SchoolStageRemote> result = null;
        // Candidates are fetched before the school is checked, so they serve both the matching
        // below and the fallback.
        List<SchoolStageRemote> candidates = SchoolStageContext.findSchoolStages();
        School school = getCurrentSchool();
        if (school != null) {
            Long[] schoolStageIds = school.getSchoolStageIds();
            if (schoolStageIds != null) {
                result = new ArrayList<>();
                // Ids with no matching candidate are skipped; if none match, the result stays an
                // empty list and the fallback below does not apply.
                for (Long schoolStageId : schoolStageIds) {
                    SchoolStageRemote stage = getSchoolStage(schoolStageId, candidates);
                    if (stage != null) {
                        result.add(stage);
                    }
                }
            }
        }
        // Reached only when there is no current school or its stage id array is null; e.g. a
        // school with ids {1,2} where only stage 1 exists returns [stage 1], but no school returns
        // all candidates.
        if (result == null) {
            // 如果学校尚未分配学段，则返回所有学段
            result = candidates;
        }
        return result;
    }

    /**
     * 查询当前用户学校所有年级（将该学校学段的所有年级汇总）
     *
     * @return
     */
    public List<GradeRemote> findGradesOfCurrentSchool() {
        return findDistinctDatasOfCurrentSchoolStages(stage -> stage.getGrades(), grade -> grade.getGradeId());
    }

    private <T> List<T> findDistinctDatasOfCurrentSchoolStages(Function<SchoolStageRemote, List<T>> provider, Function<T, Long> keyFunc) {
        School school = getCurrentSchool();
        // Returns an empty list, not the full stage list, when there is no school or no stage ids.
        if (school == null || CollectionUtils.isEmpty(school.getSchoolStageIds()))
            return Collections.emptyList();

        DistinctListCollector<T, Long> collector = DistinctListCollector.newInstance(keyFunc);
        for (Long schoolStageId : school.getSchoolStageIds()) {
            // Each stage is looked up by id in SchoolStageContext rather than by filtering a
            // candidate list; unknown ids are skipped.
            SchoolStageRemote schoolStage = SchoolStageContext.getSchoolStage(schoolStageId);
            if (schoolStage != null) {
                // The collector was built with keyFunc, so items from different stages are keyed
                // by gradeId or subjectId as the callers pass.
                List<T> datas = provider.apply(schoolStage);
                collector.addAll(datas);
            }
        }
        return collector.getResult();
    }

    /**
     * 查询当前学校所有科目
     *
     * @return
     */
    public List<SubjectRemote> findSubjectsOfCurrentSchool() {
        return findDistinctDatasOfCurrentSchoolStages(stage -> stage.getSubjects(), subject -> subject.getSubjectId());
    }

    private SchoolStageRemote getSchoolStage(Long schoolStageId, List<SchoolStageRemote> candidates) {
        SchoolStageRemote result = null;
        // A linear scan returns the first candidate whose id equals schoolStageId, or null if none
        // does.
        for (SchoolStageRemote stage : candidates) {
            if (stage.getSchoolStageId().equals(schoolStageId)) {
                result = stage;
                break;
            }
        }
        return result;
    }
}
