/*
 * Groups flat authority items into a list of school stages, each holding deduplicated subjects and
 * grades, and then produces a UserPref. Callers feed items through addAll, possibly several times,
 * and finish with get. get first fills grades from SchoolStageContext for stages that received
 * none, then hands the list to UserPref.from. Stages keep the order in which their ids first
 * appeared, which decides the default preference. The returned authority holds this same list, so
 * items added afterwards change it.
 */
package cn.fenvilin.leke.context.user.model;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.model.base.UserDataAuthorityItem;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserPrefBuilder {

    /**
     * Insertion order is kept, and getSchoolStage finds a stage by scanning this list in order.
     */
    private List<SchoolStageRemote> schoolStages = new LinkedList<>();
    public UserPrefBuilder addAll(List<? extends UserDataAuthorityItem> authorities){
        if(CollectionUtils.isNotEmpty(authorities)){
            for(UserDataAuthorityItem authority : authorities){
                add(authority);
            }
        }
        return this;
    }

    private void add(UserDataAuthorityItem authority){
        // An item lacking a stage id or subject id is skipped whole, so its grade is dropped too;
        // a null grade id skips only the grade.
        if(authority == null
                || authority.getSchoolStageId() == null
                || authority.getSubjectId() == null){
            return ;
        }
        Long schoolStageId = authority.getSchoolStageId();
        String schoolStageName = authority.getSchoolStageName();
        // Example: items (stage 1, subject 10, grade 7) and (stage 1, subject 10, grade 8) give
        // one stage 1 with subject 10 once and grades 7 and 8.
        SchoolStageRemote stage = ensureSchoolStage(schoolStageId,schoolStageName);
        // set subject
        SubjectRemote subject = new SubjectRemote();
        subject.setSubjectId(authority.getSubjectId());
        subject.setSubjectName(authority.getSubjectName());
        addSubjectToStage(subject,stage);
        // set grade
        Long gradeId = authority.getGradeId();
        String gradeName = authority.getGradeName();
        if(gradeId != null){
            // set grade
            GradeRemote grade = new GradeRemote();
            grade.setGradeId(gradeId);
            grade.setGradeName(gradeName);
            grade.setSchoolStageId(schoolStageId);
            grade.setSchoolStageName(schoolStageName);
            addGradeToStage(grade,stage);
        }
    }

    private void addGradeToStage(GradeRemote grade, SchoolStageRemote stage){
        List<GradeRemote> grades = stage.getGrades();
        if(grades == null){
            grades = new ArrayList<>();
            stage.setGrades(grades);
        }
        boolean exist = false;
        Long gradeId = grade.getGradeId();
        for(GradeRemote g : grades){
            // Grades match on id alone, so the first name seen for an id is kept and later ones
            // are ignored.
            if(g.getGradeId().equals(gradeId)){
                exist = true;
                break;
            }
        }
        if(!exist){
            grades.add(grade);
        }
    }

    private void addSubjectToStage(SubjectRemote subject, SchoolStageRemote stage){
        List<SubjectRemote> subjects = stage.getSubjects();
        if(subjects == null){
            subjects = new ArrayList<>();
            stage.setSubjects(subjects);
        }
        boolean exist = false;
        Long subjectId = subject.getSubjectId();
        for(SubjectRemote sub : subjects){
            // Subjects match on id alone, within this stage only; the same subject id may appear
            // under different stages.
            if(sub.getSubjectId().equals(subjectId)){
                exist = true;
                break;
            }
        }
        if(!exist){
            subjects.add(subject);
        }
    }

    private SchoolStageRemote ensureSchoolStage(Long schoolStageId,String schoolStageName){
        SchoolStageRemote stage = getSchoolStage(schoolStageId);
        if(stage == null){
            stage = new SchoolStageRemote();
            stage.setSchoolStageId(schoolStageId);
            // The stage name comes from the first item carrying this id.
            stage.setSchoolStageName(schoolStageName);
            this.schoolStages.add(stage);
        }
        return stage;
    }

    private SchoolStageRemote getSchoolStage(Long schoolStageId){
        SchoolStageRemote result = null;
        for(SchoolStageRemote stage : schoolStages){
            if(stage.getSchoolStageId().equals(schoolStageId)){
                result = stage;
                break;
            }
        }
        return result;
    }

    public UserPref get(){
        // Runs before from so that the default grade can come from context grades.
        fixGrades();
        return UserPref.from(schoolStages);
    }

    /**
     * 填充年级信息
     */
    private void fixGrades(){
        for(SchoolStageRemote stage : schoolStages){
            // Only stages with no grades at all are filled; if the context has no such stage,
            // grades stay empty and the preference gets no grade id.
            if(CollectionUtils.isEmpty(stage.getGrades())){
                SchoolStageRemote ctx = SchoolStageContext.getSchoolStage(stage.getSchoolStageId());
                if(ctx != null){
                    stage.setGrades(ctx.getGrades());
                }
            }
        }
    }
}
