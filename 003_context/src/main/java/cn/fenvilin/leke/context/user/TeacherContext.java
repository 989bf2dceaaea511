/*
 * Role context for teachers, typed to Teacher with the TEACHER role id, which also derives a
 * subject list from the teacher's school-stage subjects.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.base.SchoolStageSubject;
import cn.fenvilin.leke.model.base.Subject;
import cn.fenvilin.leke.model.user.Teacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师缓存上下文对象
 * <pre>
 *     老师对象以特定于角色的身份封装到缓存对象中
 * </pre>
 *
 */
public class TeacherContext extends AbstractUserContext<Teacher> {

    public static final TeacherContext teacher = new TeacherContext();

    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.TEACHER;
    }

    public List<Subject> getSubjects() {
        List<Subject> subjectList = new ArrayList<>();
        List<SchoolStageSubject> schoolStageSubjectList = get().getSchoolStageSubjects();
		// A null list yields an empty result rather than an exception.
		if (schoolStageSubjectList != null) {
            List<Long> subjectIds = new ArrayList<>();
			for (SchoolStageSubject schoolStageSubject : schoolStageSubjectList) {
				// Deduplicates by subject id, keeping first-seen order and name; e.g. entries
				// (7,Math), (8,Art), (7,Math) give two subjects, 7 then 8.
				if(!subjectIds.contains(schoolStageSubject.getSubjectId())) {
					Subject subject = new Subject();
                    subject.setSubjectId(schoolStageSubject.getSubjectId());
                    subject.setSubjectName(schoolStageSubject.getSubjectName());
					subjectList.add(subject);
					subjectIds.add(schoolStageSubject.getSubjectId());
				}
			}
		}
        return subjectList;
    }

}
