package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.remote.model.tukor.SubjectGradeRemote;

import java.util.List;

/**
 * Remote service for subject grades. Both lookups take school, grade and subject ids, and
 * findSubjectGradeUser also filters by a login name String.
 */
public interface ISubjectGradeRemoteService {


    /**
     * 描述   配置单老师时，根据schoolId, gradeId, subjectId 查询SubjectGrade
     * @param schoolId
     * @param gradeId
     * @param subjectId
     * @exception
     */
    List<SubjectGradeRemote> findSubjectGradeSingle(Long schoolId,Long gradeId,Long subjectId);

    /**
     * 描述  配置班主任或老师时，根据schoolId, gradeId, subjectId  和 loginName 查询SubjectGrade
     * @param schoolId
     * @param gradeId
     * @param subjectId
     * @param loginName
     * @return
     * @exception
     */
    List<SubjectGradeRemote> findSubjectGradeUser(Long schoolId,Long gradeId,Long subjectId,String loginName);
}
