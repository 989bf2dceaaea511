package cn.fenvilin.leke.remote.service.beike;

import cn.fenvilin.leke.beike.model.BeikePkgDTO;
import cn.fenvilin.leke.beike.model.CoursewareDTO;
import cn.fenvilin.leke.beike.model.CoursewareQuery;
import cn.fenvilin.leke.beike.model.MicrocourseDTO;
import cn.fenvilin.leke.beike.model.MicrocourseFile;
import cn.fenvilin.leke.notice.model.todo.BeikeCwEvent;
import cn.fenvilin.leke.remote.model.beike.HomeworkNoticeRemote;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.List;

/**
 * 备课相关服务
 */
public interface IBeikeRemoteService {
    /**
     * 批量存储作业推送数据
     *
     * @param homeworkNoticeRemoteList 作业推送数据
     */
    void saveHomeworkNotice(List<HomeworkNoticeRemote> homeworkNoticeRemoteList);

    /**
     * 根据课时Id获取素材包名称，班级中展示使用
     *
     * @param courseSingleId 课时Id
     * @return 素材包名称
     */
    String getCoursewareNameInClassByCourseSingleId(Long courseSingleId);

    /**
     * 根据课时id查询素材引用列表
     *
     * @param courseSingleId 课时id
     * @return 素材引用列表
     */
    List<BeikeCwEvent> findBeikeCwEventsByCourseSingleId(Long courseSingleId);

    /**
     * 根据ID查询素材包
     *
     * @param id 主键
     * @return 素材包
     */
    CoursewareDTO getCoursewareById(Long id);

    /**
     * 批量查询素材包
     *
     * @param idArray 主键数组
     * @return 素材包列表
     */
    List<CoursewareDTO> findCoursewareByIds(Long[] idArray);

    /**
     * 根据ID查询微课
     *
     * @param id 主键
     * @return 微课
     */
    MicrocourseDTO getMicrocourseById(Long id);

    /**
     * 根据ID查询微课文件
     *
     * @param id 主键
     * @return 微课文件
     */
    MicrocourseFile getMicrocourseFileById(Long id);

    /**
     * 批量查询微课
     *
     * @param idArray 主键数组
     * @return 微课列表
     */
    List<MicrocourseDTO> findMicrocourseByIds(Long[] idArray);

    /**
     * 根据ID查询备课包
     *
     * @param id 主键
     * @return 备课包数据
     */
    BeikePkgDTO getBeikePkgById(Long id);

    /**
     * 批量查询备课包
     *
     * @param idArray 主键数组
     * @return 备课包列表
     */
    List<BeikePkgDTO> findBeikePkgByIds(Long[] idArray);

    /**
     * 查询素材包
     *
     * @param query 查询条件
     * @param page 分页
     * @return 素材包
     */
    PageRemote<CoursewareDTO> findCoursewareByQuery(CoursewareQuery query, PageRemote<CoursewareDTO> page);
}
