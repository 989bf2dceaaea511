/*
 * Remote contract with a single lookup of KlgGrasp records, keyed only by the subject id and no
 * student parameter.
 */
package cn.fenvilin.leke.remote.service.diag;

import cn.fenvilin.leke.remote.model.diag.KlgGrasp;

import java.util.List;

public interface IDiagRemoteService {
	
	/**
	 * 查询学生的一周未掌握知识点
	 * @param subjectId 学科id
	 * @return
	 */
	List<KlgGrasp> findStudentWeekUnGrasp(Long subjectId);

}
