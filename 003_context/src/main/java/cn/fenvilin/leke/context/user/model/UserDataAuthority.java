/*
 * Holds the school stages a user may work with and derives a default preference from them. The
 * default is the first stage, plus that stage's first subject and first grade. Each level is set
 * only when getFirst yields an element, so a missing level leaves that id unset.
 */
package cn.fenvilin.leke.context.user.model;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.List;

public class UserDataAuthority {

    /**
     * 教学学段列表
     *
     */
    private List<SchoolStageRemote> schoolStages;

    public UserDataAuthority() {
    }

    public UserDataAuthority(List<SchoolStageRemote> schoolStages) {
        this.schoolStages = schoolStages;
    }

    public List<SchoolStageRemote> getSchoolStages() {
        return schoolStages;
    }

    public void setSchoolStages(List<SchoolStageRemote> schoolStages) {
        this.schoolStages = schoolStages;
    }

    /**
     * 用户数据默认偏好
     * @return
     */
    public UserDataPreference preference(){
        // A fresh preference is built on every call; when there is no first stage, every id on it
        // stays unset.
        UserDataPreference preference = new UserDataPreference();
        SchoolStageRemote stage = CollectionUtils.getFirst(schoolStages);
        if(stage != null){
            preference.setSchoolStageId(stage.getSchoolStageId());
            // Subject and grade are picked independently, so a stage with grades but no subjects
            // still yields a grade id.
            SubjectRemote subject = CollectionUtils.getFirst(stage.getSubjects());
            if(subject != null){
                preference.setSubjectId(subject.getSubjectId());
            }
            GradeRemote grade = CollectionUtils.getFirst(stage.getGrades());
            if(grade != null){
                preference.setGradeId(grade.getGradeId());
            }
        }
        return preference;
    }
}
