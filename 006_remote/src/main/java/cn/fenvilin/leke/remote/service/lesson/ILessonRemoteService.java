package cn.fenvilin.leke.remote.service.lesson;

import cn.fenvilin.leke.lesson.model.CourseStat;
import cn.fenvilin.leke.lesson.model.DailyBkStat;
import cn.fenvilin.leke.lesson.model.Lesson;
import cn.fenvilin.leke.lesson.model.LessonVM;
import cn.fenvilin.leke.lesson.model.SubjStat;
import cn.fenvilin.leke.lesson.model.query.LessonQuery;
import cn.fenvilin.leke.lesson.model.query.ScheduleQuery;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.Date;
import java.util.List;

/**
 * Lesson contract. openId is the lesson id throughout. Statistics come single through
 * getCourseStatByCourseId or batched through findCourseStatsByCourseIds. findLessonDoingBySchoolId
 * and findLessonComingBySchoolId take a list of organisation ids despite the singular parameter
 * name. findLessonByClassId takes a boxed Boolean flag, so null is also passable.
 */
public interface ILessonRemoteService {

    /**
     * 根据上课id修课程名称
     * @param openId
     * @param name
     * @param operatorId
     */
    public void updateLessonName(Long openId, String name, Long operatorId);


    /**
     * 根据上课id查找虚拟班信息
     * @param openId
     * @return
     */
    public boolean validJoinVirtualClass(Long openId);

    /**
     * 根据上课ID查找上课视图表
     * @param openId
     * @return
     */
    public LessonVM getLessonVMByLessonId(Long openId);

    /**
     * 根据上课id批量查找上课视图表
     * @param openIds
     * @return
     */
    public List<LessonVM> findLessonVMByLessonIds(List<Long>openIds);

    /**
     * 根据上课ID获取上课学生ID
     * @param openId
     * @return
     */
    public List<Long> findStudentIdsByLessonId(Long openId);

    /**
     * 根据条件查找课表数据
     * @param scheduleQuery
     * @return
     */
    public List<LessonVM> findScheduleByQuery(ScheduleQuery scheduleQuery);

    /**
     * 根据条件查找课表数据
     * @param lessonQuery
     * @param page
     * @return
     */
    public PageRemote<LessonVM> findLessonsByQuery(LessonQuery lessonQuery, PageRemote<LessonVM> page);


    /**
     * 查询备课每天的统计情况列表
     * @param schoolId 院校ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    List<DailyBkStat> findBeikeDailyStatBySchoolId(Long schoolId, Date startTime, Date endTime);

    /**
     * 获取点播课程学习情况
     * @param courseId
     * @return
     */
    public CourseStat getCourseStatByCourseId(Long courseId);

    /**
     * 批量获取点播课程学习情况
     * @param courseIds
     * @return
     */
    public List<CourseStat> findCourseStatsByCourseIds(List<Long> courseIds);

    /**
     * Returns a list of SubjStat for one course, unlike getCourseStatByCourseId which returns one
     * CourseStat.
     */
    public List<SubjStat> findSubjStatsByCourseId(Long courseId);

    /**
     * 获取班级所有上课记录
     * @param classId
     * @param flag
     * @return
     */
    public List<Lesson> findLessonByClassId(Long classId,Boolean flag);

    /**
     * 获取正在进行中的课程
     * @param organId
     * @param userId
     * @return
     */
    public List<LessonVM> findLessonDoingBySchoolId(List<Long> organId, Long userId);

    /**
     * 获取即将开始的课程
     * @param organId
     * @param userId
     * @return
     */
    public List<LessonVM> findLessonComingBySchoolId(List<Long> organId, Long userId);
}
