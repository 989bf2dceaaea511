/*
 * Declares a remote contract whose methods take a school id, a grade id or lists of ids and return
 * DepartmentRemote lists or Long id lists; it holds no state and needs no call order.
 */
package cn.fenvilin.leke.remote.service.tutor.user.struct;

import cn.fenvilin.leke.remote.model.tukor.DepartmentRemote;

import java.util.List;

public interface IStructRemoteService {

	public List<Long> findStudentByDepIds(List<Long> depIds);
	
	public List<DepartmentRemote> getStructBySchool();
	
	public List<DepartmentRemote> findClazzBySchoolIdAndGradeId(Long schoolId, Long gradeId);

	public List<DepartmentRemote> findStructBySchoolId(Long schoolId);

	public List<DepartmentRemote> findStructAndStudentBySchoolId(Long schoolId);

	public List<DepartmentRemote> findStructAndStudentBySchoolIdList(List<Long> schoolIds);

}
