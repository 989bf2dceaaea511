package cn.fenvilin.leke.remote.service.course;

import cn.fenvilin.leke.course.model.Combination;
import cn.fenvilin.leke.course.model.CommentSummary;
import cn.fenvilin.leke.course.model.Course;
import cn.fenvilin.leke.course.model.CourseComment;
import cn.fenvilin.leke.course.model.LiveSubj;
import cn.fenvilin.leke.course.model.VodNode;
import cn.fenvilin.leke.course.model.query.PayQuery;
import cn.fenvilin.leke.course.model.query.ProtalQuery;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.List;

/**
 * Course lookups. findCombinationByCourseId is keyed by a vod node id, as its parameter shows, not
 * by a course id. findCoursesByProtalQuery and findCoursesByPayQuery page over Long ids, not
 * Course objects. Callers resolve each id with getCourseByCourseId. findCourseIdsByVodTeacherId
 * takes a stage id and a name, not a teacher id.
 */
public interface ICourseRemoteService {

    /**
     * 更新课程PV
     *
     * @param courseId
     * @return
     */
    public Integer updateIncrCoursePv(Long courseId);

    /**
     * 根据课程ID获取课程对象
     *
     * @param courseId
     * @return
     */
    public Course getCourseByCourseId(Long courseId);

    /**
     * 查找课程下的点播节点列表
     *
     * @param courseId
     * @return
     */
    public List<VodNode> findVodNodesByCourseId(Long courseId);

    /**
     * 查询点播节点的点播组合
     *
     * @param vodNodeId
     * @return
     */
    public List<Combination> findCombinationByCourseId(Long vodNodeId);

    /**
     * 查找课程下的直播节点列表
     *
     * @param courseId
     * @return
     */
    public List<LiveSubj> findLiveSubjsByCourseId(Long courseId);

    /**
     * Resolves the Course from a live subject id. getLiveSubjByLiveSubjId returns the LiveSubj
     * itself.
     */
    public Course getCourseByLiveSubjId(Long liveSubjId);

    /**
     * 根据直播课程细节id获取直播课程细节
     *
     * @param liveSubjId
     * @return
     */
    public LiveSubj getLiveSubjByLiveSubjId(Long liveSubjId);

    /**
     * 根据课程id获取点评总结
     *
     * @param courseId
     * @return
     */
    public CommentSummary getCommentSummaryByCourseId(Long courseId);

    /**
     * 根据课程id获取课程点评
     *
     * @param courseId
     * @param page
     * @return
     */
    public PageRemote<CourseComment> findCommentsByCourseId(Long courseId, PageRemote<CourseComment> page);

    /**
     * 根据条件筛选点播课程
     *
     * @param protalQuery
     * @param page
     * @return
     */
    public PageRemote<Long> findCoursesByProtalQuery(ProtalQuery protalQuery, PageRemote<Long> page);

    /**
     * 根据类型和状态查询用户的课程
     *
     * @param payQuery
     * @param page
     * @return
     */
    public PageRemote<Long> findCoursesByPayQuery(PayQuery payQuery, PageRemote<Long> page);


    /**
     * 根据老师ID获取上传点播课程
     *
     * @param stageId
     * @param name
     * @return
     */
    public List<Long> findCourseIdsByVodTeacherId(Long stageId, String name);

    /**
     * 课程中心接口
     *
     * @param coursewareId
     * @return
     */
    public Boolean isCoursewareUsed(Long coursewareId);

}
