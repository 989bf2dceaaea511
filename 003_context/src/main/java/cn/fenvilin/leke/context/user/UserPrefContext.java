/*
 * Builds a UserPref for the current user by dispatching on the current role id. Researchers and
 * checkers use their own authority lists, and teachers use either all stages or their own
 * school-stage subjects. Every other role uses the current school's stages.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.context.user.model.UserPref;
import cn.fenvilin.leke.context.user.model.UserPrefBuilder;
import cn.fenvilin.leke.model.base.GradeSubject;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.base.SchoolStageSubject;
import cn.fenvilin.leke.model.user.Teacher;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;

import java.util.List;

public class UserPrefContext {

    public static UserPref getUserPref() {
        Long roleId = UserContext.user.getCurrentRoleId();
        UserPref result = null;
        // The constants are compared with equals on the left, so a null role id falls through to
        // the common branch.
        if (RoleCst.RESEARCHER.equals(roleId)) {
            // 研究员
            result = getUserPrefForResearcher();
        } else if (RoleCst.CHECKER.equals(roleId)) {
            // 审核员
            result = getUserPrefForChecker();
        } else if (RoleCst.TEACHER.equals(roleId)) {
            //老师（学校性质为3时使用全量，否则限制专属学段科目）
            result = getUserPrefForTeacher();
        } else {
            //通用（以学校的学段为准）
            result = getUserPrefForCommon();
        }
        return result;
    }

    /**
     * 通用（以学校的学段为准）
     *
     * @return
     */
    private static UserPref getUserPrefForCommon() {
        List<SchoolStageRemote> schoolStages = UserContext.user.findSchoolStagesOfCurrentSchool();
        // The stage list may hold all stages when the school has no stage ids, per
        // findSchoolStagesOfCurrentSchool.
        return UserPref.from(schoolStages);
    }

    /**
     * 全量全选
     *
     * @return
     */
    private static UserPref getUserPrefForAllDatas() {
        List<SchoolStageRemote> schoolStages = SchoolStageContext.findSchoolStages();
        return UserPref.from(schoolStages);
    }

    /**
     * 老师（学校性质为3时使用全量，否则限制专属学段科目）
     *
     * @return
     */
    private static UserPref getUserPrefForTeacher() {
        // The teacher is read from the session, and its current school must be non-null because
        // getSchoolNature is called on it directly.
        Teacher teacher = TeacherContext.teacher.get();
        //获取所属学校
        School school = teacher.getCurrentSchool();
        //若是全量学校，则使用全量全选
        Integer nature = school.getSchoolNature();
        // Nature 3 selects the full stage list; a null or other nature restricts the result to the
        // teacher's own subjects, e.g. nature 2 uses getSchoolStageSubjects.
        if (nature != null && nature.equals(3)) {
            //返回全量全选
            return getUserPrefForAllDatas();
        }

        // 老师专属的学段科目
        List<SchoolStageSubject> authorities = teacher.getSchoolStageSubjects();
        return new UserPrefBuilder().addAll(authorities).get();
    }

    /**
     * 研究员
     *
     * @return
     */
    private static UserPref getUserPrefForResearcher() {
        List<SchoolStageSubject> authorities = ResearcherContext.researcher.findSchoolStageSubjects();
        return new UserPrefBuilder().addAll(authorities).get();
    }

    /**
     * 审核员
     *
     * @return
     */
    private static UserPref getUserPrefForChecker() {
        List<GradeSubject> authorities = CheckerContext.checker.findGradeSubjects();
        // Checkers feed GradeSubject entries, while the teacher and researcher branches feed
        // SchoolStageSubject entries to the same builder.
        return new UserPrefBuilder().addAll(authorities).get();
    }

}
