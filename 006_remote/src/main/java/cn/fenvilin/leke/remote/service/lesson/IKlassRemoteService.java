package cn.fenvilin.leke.remote.service.lesson;

import cn.fenvilin.leke.lesson.model.ClazzQuery;
import cn.fenvilin.leke.lesson.model.KlassTeacher;
import cn.fenvilin.leke.lesson.model.TeachSubj;
import cn.fenvilin.leke.model.base.Clazz;
import cn.fenvilin.leke.model.user.User;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class and teacher contract. saveChangeTeachClass is overloaded. One form takes a class id with
 * KlassTeacher entries. The other takes a teach-subject id with TeachSubj entries plus the acting
 * User. Student ids come from findStudentIdsByClassIds for several classes or
 * findStudentIdsByClassId for one. Department classes and system classes are separate ids.
 * getClassIdByDepId returns one Long, while findClassIdsByDepClassId returns a list for the same
 * kind of input. refundClass and cancelRefundClass take a map from class id to student ids plus an
 * operator. They answer with a boxed Boolean that may be null. checkStudentIdInClass returns a
 * primitive boolean.
 */
public interface IKlassRemoteService {

    /**
     * 根据班级id查找学生id,一个或多个班级id
     *
     * @param classIds
     * @return
     */
    public List<Long> findStudentIdsByClassIds(List<Long> classIds);
    
    /**
     * 变更任课老师
     * @param classId
     * @param klassTeachers
     */
    public void saveChangeTeachClass(Long classId, List<KlassTeacher> klassTeachers);

    /**
     * 选课结束后变更任课老师
     * 手动变更任课老师
     * @param teachSubjId 班级ID
     * @param teachSubjs  班级老师列表
     * @param user
     */
    public void saveChangeTeachClass(Long teachSubjId, List<TeachSubj> teachSubjs,User user);

    /**
     * 指定任课老师
     * @param klassTeachers
     */
    public void saveAssignTeachClass(List<KlassTeacher> klassTeachers);
    /**
     * 判断学生id是否在班级里
     * @param studentId
     * @param classId
     * @return
     */
    public boolean checkStudentIdInClass(Long studentId, Long classId);


    /**
     * 根据班级ID获取班级对象
     * @param clazzQuery
     * @return
     */
    public List<Clazz> findClazzByQuery(ClazzQuery clazzQuery);

    /**
     * 根据组织ID跟开课时间获取班级信息
     * @param organId
     * @param openTime
     * @return
     */
    public List<Clazz> findClazzBySchoolIdAndDate(Long organId,Date openTime);

    /**
     * 根据班级ID获取班级对应的学生ID
     * @param classId
     * @return
     */
    public List<Long> findStudentIdsByClassId(Long classId);

    /**
     * 根据课程ID获取课程里的学生ID
     * @param courseId
     * @return
     */
    public List<Long> findStudentIdsByCourseId(Long courseId);
    /**
     * 根据机构ID获取机构所属班级分组信息
     * @param organId
     * @return
     */
    public List<Clazz> findDeptClazzBySchoolId(Long organId);

    /**
     * 根据班级获取任课老师
     * @param clazzId
     * @return
     */
    public List<Long> findTeacherIdsByClassId(Long clazzId);

    /**
     * 根据班级和学科获取任课老师
     * @param clazzId
     * @param subjectId
     * @return
     */
    public List<Long>findTeacherIdsByClassIdAndSubjectId(Long clazzId,Long subjectId);

    /**
     * 根据学生ID和学科id获取老师id
     *
     * @param studentId
     * @param subjectId
     * @return
     */
    public List<Long>findTeacherIdsByStudentId(Long studentId,Long subjectId);

    /**
     * 根据老师Id获取老师负责班级
     * @param teacherId
     * @param subjId
     * @return
     */
    public List<TeachSubj> findTeachSubjByUserId(Long teacherId,Long subjId);
    /**
     * 根据学生ID获取学生同班同学ID
     * @param studentId
     * @return
     */
    public List<Long> findFirendsByStudentId(Long studentId);
    
    /**
     * Returns a list, so one class may yield several ids or none.
     */
    public List<Long> findTeacherHeaderIdsByClassId(Long classId);
    /**
     * 根据部门班级ID获取班级ID
     * @param deptId
     * @return
     */
    public Long getClassIdByDepId(Long deptId);

    /**
     * 获取学生的部门班级
     *
     * @param studentId
     * @return
     */
    public Clazz getDeptClazzByStudentId(Long studentId);

    /**
     * 根据班级和学科返回任课老师
     *
     * @param subjectIds
     * @param clazzId
     * @return
     */
    public List<KlassTeacher> findKlassTeachersBySubjectIds(List<Long> subjectIds,Long clazzId);

    /**
     * 根据体系班班级id获得所有班级信息
     * @param clazzId
     * @return
     */
    Clazz getClazzByClassId(Long clazzId);

    /**
     * 根据部门班级id获取体系班级id
     * @param deptId
     * @return
     */
    List<Long> findClassIdsByDepClassId(Long deptId);

    /**
     * 根据多个班级id一次性获取班级对象
     * @param classIds
     * @return
     */
    List<Clazz> findClazzByClassIds(List<Long> classIds);

    /**
     * 根据机构id和部门id获取相关课程id
     * @param organId
     * @param depId
     * @return
     */
    List<Long> findCourseIdByOrganClassId(Long organId,Long depId);

    /**
     * 根据班级id删除班级
     * @param classStudentIds
     * @param operatorId
     * @return
     */
    Boolean refundClass(Map<Long, List<Long>> classStudentIds,Long operatorId);

    /**
     * 根据班级id取消删除班级
     * @param classStudentIds
     * @param operatorId
     * @return
     */
    Boolean cancelRefundClass(Map<Long, List<Long>> classStudentIds,Long operatorId);

    /**
     * 获取机构下当前部门未指定该学科老师的部门班级
     * @param schoolId
     * @param subjectId
     * @param gradeId
     * @return
     */
    List<Clazz> findDeptClazzAsNotAssignSubjectTeacher(Long schoolId, Long subjectId, Long gradeId);

}
