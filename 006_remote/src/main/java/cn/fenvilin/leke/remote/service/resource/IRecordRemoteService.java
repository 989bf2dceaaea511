package cn.fenvilin.leke.remote.service.resource;

import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.resource.RecordRemoteDTO;
import cn.fenvilin.leke.remote.model.resource.ResourceGroup;

import java.util.List;
import java.util.Map;

/**
 * Remote service for courseware records. The paged query takes a PageRemote with the page settings
 * and returns a PageRemote of the same element type.
 */
public interface IRecordRemoteService {

    

    /**
     * 描述   查询课件列表
     *
     * @param recordRemoteDTO
     * @param page              页码
     * @return RecordRemoteDTO
     * @exception
     */
    PageRemote<RecordRemoteDTO> findCoursewareList(RecordRemoteDTO recordRemoteDTO, PageRemote<RecordRemoteDTO> page);

    /**
     * 描述 分组条件查询
     *
     * @param schoolId
     * @return
     * @exception
     */
    List<ResourceGroup> findGroup(Long schoolId);

    /**
     * 描述 根据教材版本id列表查询该教材版本课件个数
     *
     * @param versionIds 教材版本id列表
     * @return
     * @exception
     */
    Map<Long, Long> findCwSizeByVersionId(List<Long> versionIds);


}
