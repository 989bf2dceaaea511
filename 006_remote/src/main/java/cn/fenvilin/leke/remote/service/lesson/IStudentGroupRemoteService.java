package cn.fenvilin.leke.remote.service.lesson;

import cn.fenvilin.leke.lesson.model.GroupStu;
import cn.fenvilin.leke.remote.model.user.ClazzGroupRemote;

import java.util.List;

/**
 * Group lookups. findStudentByGroupList takes an array rather than a List, so callers holding a
 * List must convert it first.
 */
public interface IStudentGroupRemoteService {
	
	/**
	 * 根据老师获取班级分组对象(只有是班主任才能看到分组)
	 * @param teacherId
	 * @return
	 */
	public List<ClazzGroupRemote> findClazzGroupByTeacherId(Long teacherId);
	
	/**
	 * 根据班级获取学生Id
	 * @param classId
	 * @return
	 */
	public List<Long> findStudentByClassId(Long classId);
	
	/**
	 * 根据班级分组获取学生Id
	 * @param groupIds
	 * @return
	 */
	public List<Long> findStudentByGroupList(Long[] groupIds);

	/**
	 * 根据班级分组获取学生信息
	 * @param classId
	 * @return
	 */
	public List<GroupStu> findGroupStuByClassId(Long classId);

	/**
	 * 根据学校获取班级分组
	 * @param schoolId
	 * @return
	 */
	public List<ClazzGroupRemote> findClazzGroupBySchoolId(Long schoolId);

}
