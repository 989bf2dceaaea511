package cn.fenvilin.leke.remote.service.microcourse;

import cn.fenvilin.leke.beike.model.MicrocourseFile;
import cn.fenvilin.leke.model.microcourse.MicrocourseSelectQuery;
import cn.fenvilin.leke.remote.model.beike.MicrocourseMatNodeKlg;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote contract for microcourse lookups. The Map returned by loadMicrocourseDetail is keyed by
 * Long. The implementation decides whether every classify id gets an entry, so callers should
 * tolerate missing keys.
 */
public interface IMicrocourseRemoteService {

    /**
     * 随机筛选微课
     * @param query
     * @return
     */
    List<Long> queryRandomMicrocourseIds(MicrocourseSelectQuery query);

    /***
     * @Title: queryHomeworkMicrocourse
     * @Description:查询作业的推荐的微课
     * @param userId
     * @return
     * @throws
     */
    List<MicrocourseMatNodeKlg> queryHomeworkMicrocourse(Long userId);

    /***
     * @Title: getMicrocourseFileById
     * @Description:根据微课id查询视频记录
     * @param microcourseId
     * @return
     * @throws
     */
    MicrocourseFile getMicrocourseFileById(Long microcourseId);
    /**
     * 从类目快照中获取微课详情
     * @param classifyIds
     * @param startTime
     * @param endTime
     * @return
     */
    Map<Long, String> loadMicrocourseDetail(List<Long> classifyIds, Date startTime, Date endTime);
}
