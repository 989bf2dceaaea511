package cn.fenvilin.leke.remote.service.shike;

import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.shike.StudyCourseDTORemote;
import cn.fenvilin.leke.remote.model.tukor.UserRemote;

import java.util.List;
import java.util.Map;

/**
 * Remote service for course study records. The batch count and delete methods take a Map from a
 * Long id to a list of Long ids.
 */
public interface IStudyCourseRemoteService {

    /**
     * Returns a primitive boolean, so there is no null result to check.
     */
    boolean addStudyCourse(StudyCourseDTORemote record);

    /**
     * Batch import form. The result groups UserRemote lists under String keys, while
     * addStudyCourse returns only a boolean.
     */
    Map<String,List<UserRemote>> addStudyCourseImport(StudyCourseDTORemote record);

    /**
     * 删除批量导入的课程学习信息
     * @param entity
     * @return
     */
    boolean delStudyCourseImport(StudyCourseDTORemote entity);

    /**
     * 获取课程的学习数据
     * @param courseId
     * @return
     */
    List<StudyCourseDTORemote> findCourseStudyProgress(Long courseId);

    /**
     * Paged form of findCourseStudyProgress for the same course id. The page settings and the
     * results both travel in a PageRemote of StudyCourseDTORemote.
     */
    PageRemote<StudyCourseDTORemote> findCourseStudyProgressPage(Long courseId,PageRemote<StudyCourseDTORemote> pageRemote);

    /**
     * 描述 批量查询学生课程的进度
     * @param courseIds
     * @return
     * @exception
     */
    Map<Long,Integer> findTotalCourseStudyProgress(List<Long> courseIds);

    /**
     * 精品学习界面判断课程状态、课程进度
     * @param courseId
     * @param userId
     * @return
     */
    Map<String,Object> findVodCourseInfo(Long courseId, Long userId);

    /**
     * 统计学生课程学习的条数
     * @param users
     * @return
     */
    Map<Long, Map<Long, Integer>> stuStudyCountStatis(Map<Long, List<Long>> users);

    /**
     * 功能描述: 学生删除
     * @param users
     * @param userId
     */
    void deleteStudyBatch(Map<Long, List<Long>> users,Long userId);


    /**
     * Takes the same arguments as deleteStudyBatch: a map of Long ids to Long id lists, plus a
     * separate userId. It returns nothing, so callers get no count back.
     */
    void deleteCancelStudyBatch(Map<Long, List<Long>> users,Long userId);

    /**
     * 描述 设置学习时长，返回分秒
     * @param id
     * @param userId
     * @return
     * @exception
     */

    StudyCourseDTORemote findVodCourse(Long id, Long userId);

}
