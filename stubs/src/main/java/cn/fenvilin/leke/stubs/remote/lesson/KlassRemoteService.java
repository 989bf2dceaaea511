// Stand-in for the lesson system's class service (IKlassRemoteService), over seed/classes.json.
package cn.fenvilin.leke.stubs.remote.lesson;

import cn.fenvilin.leke.lesson.model.ClazzQuery;
import cn.fenvilin.leke.lesson.model.KlassTeacher;
import cn.fenvilin.leke.lesson.model.TeachSubj;
import cn.fenvilin.leke.model.base.Clazz;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.service.lesson.IKlassRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("klassRemoteService")
public class KlassRemoteService implements IKlassRemoteService {

	// role ids (the user system's): student, teacher, header teacher
	private static final Long STUDENT = 100L;
	private static final Long TEACHER = 101L;
	private static final Long TEACHER_HEADER = 103L;

	/**
	 * A class of seed/classes.json with its school and its people.
	 */
	static class ClassSeed {
		Long schoolId;
		Clazz clazz;
		List<Long> teacherIds;
		List<Long> headerTeacherIds;
		List<Long> studentIds;

		List<Long> members(Long roleId) {
			if (STUDENT.equals(roleId)) {
				return studentIds;
			}
			if (TEACHER.equals(roleId)) {
				return teacherIds;
			}
			if (TEACHER_HEADER.equals(roleId)) {
				return headerTeacherIds;
			}
			return Collections.emptyList();
		}
	}

	private List<ClassSeed> classes() {
		return Seed.list("classes.json", ClassSeed.class);
	}

	/**
	 * The classes of the query's school and type, and, when a user is given, those the user belongs
	 * to in the query's role (student, teacher or header teacher); a part left out of the query does
	 * not restrict.
	 */
	@Override
	public List<Clazz> findClazzByQuery(ClazzQuery query) {
		return classes().stream()
				.filter(c -> query.getSchoolId() == null || query.getSchoolId().equals(c.schoolId))
				.filter(c -> query.getType() == null || query.getType().equals(c.clazz.getType()))
				.filter(c -> query.getUserId() == null || c.members(query.getRoleId()).contains(query.getUserId()))
				.map(c -> c.clazz).collect(Collectors.toList());
	}

	@Override
	public List<Long> findStudentIdsByClassId(Long classId) {
		return classes().stream().filter(c -> c.clazz.getClassId().equals(classId))
				.map(c -> c.studentIds).findFirst().orElse(Collections.emptyList());
	}

	@Override
	public List<Long> findStudentIdsByClassIds(List<Long> classIds) {
		// In this stub only findClazzByQuery and findStudentIdsByClassId read seed data; this and
		// every method below throw UnsupportedOperationException on each call, whatever the
		// arguments.
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveChangeTeachClass(Long classId, List<KlassTeacher> klassTeachers) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveChangeTeachClass(Long teachSubjId, List<TeachSubj> teachSubjs, User user) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void saveAssignTeachClass(List<KlassTeacher> klassTeachers) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean checkStudentIdInClass(Long studentId, Long classId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Clazz> findClazzBySchoolIdAndDate(Long organId, Date openTime) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findStudentIdsByCourseId(Long courseId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Clazz> findDeptClazzBySchoolId(Long organId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findTeacherIdsByClassId(Long clazzId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findTeacherIdsByClassIdAndSubjectId(Long clazzId, Long subjectId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findTeacherIdsByStudentId(Long studentId, Long subjectId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<TeachSubj> findTeachSubjByUserId(Long teacherId, Long subjId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findFirendsByStudentId(Long studentId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findTeacherHeaderIdsByClassId(Long classId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Long getClassIdByDepId(Long deptId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Clazz getDeptClazzByStudentId(Long studentId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<KlassTeacher> findKlassTeachersBySubjectIds(List<Long> subjectIds, Long clazzId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Clazz getClazzByClassId(Long clazzId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findClassIdsByDepClassId(Long deptId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Clazz> findClazzByClassIds(List<Long> classIds) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> findCourseIdByOrganClassId(Long organId, Long depId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean refundClass(Map<Long, List<Long>> classStudentIds, Long operatorId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean cancelRefundClass(Map<Long, List<Long>> classStudentIds, Long operatorId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Clazz> findDeptClazzAsNotAssignSubjectTeacher(Long schoolId, Long subjectId, Long gradeId) {
		throw new UnsupportedOperationException();
	}
}
