package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.remote.model.tukor.GradeRemote;

import java.util.List;

/**
 * Remote service for grades. It returns either all grades or the grades under one school stage id.
 */
public interface IGradeRemoteService {

     /**
      * 描述   查询年级列表
      * @exception
      */
     List<GradeRemote> findGradeList();

     /**
      * 描述  根据学段id 查询年级列表
      * @param  id
      * @exception
      * @return
      */
     List<GradeRemote> findGradeListBySchoolStageId(Long id);
}
