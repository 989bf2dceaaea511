package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.List;

/**
 * Remote service for subjects. It returns either all subjects or the subjects under one school
 * stage id.
 */
public interface ISubjectRemoteService {

    /**
     * 描述   查询学科列表
     * @exception
     */
    List<SubjectRemote> findSubjectList();

    /**
     * 描述   根据学段id 查询学科列表
     * @param id
     * @exception
     * @return
     */
    List<SubjectRemote> findSubjectListBySchoolStageId(Long id);
}
