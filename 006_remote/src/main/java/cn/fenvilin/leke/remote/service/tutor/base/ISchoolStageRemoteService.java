package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;

import java.util.List;

/**
 * Remote service for school stages. It returns either the full list or a single stage by id.
 */
public interface ISchoolStageRemoteService {

    /**
     * 描述   查询学段列表
     * @exception
     */
    List<SchoolStageRemote> findSchoolStageList();

    /**
     * 描述   根据学段id  查询学段
     * @param id
     * @return
     * @exception
     */
    SchoolStageRemote getSchoolStage(Long id);



}
