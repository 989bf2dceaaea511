package cn.fenvilin.leke.remote.service.learn;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Each map value is a single serialised String, not a typed list. Callers must parse the homework
 * entries themselves.
 */
public interface ILearnRemoteService {

    /**
     * 查询微课的微作业信息, <br>
     * Map中的key为微课ID，value为微作业列表（包含：作业ID、提交时间、成绩） <br>
     * 如：[{'homeworkId':12330,'submitTime':'2015-12-12','score':70}] <br>
     * 微课列表中有的微课作业列表可能为NULL
     *
     * @param microcourseIds 微课ID列表
     * @param studyStartTime 按布置时间过滤结果的起始时间
     * @param studyEndTime   按布置时间过滤结果的结束时间
     * @return Map<Long, String>
     */
    public Map<Long, String> queryMicrocourseDetail(List<Long> microcourseIds, Date studyStartTime, Date studyEndTime);

}
