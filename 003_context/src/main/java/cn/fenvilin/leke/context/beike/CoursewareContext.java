/*
 * Fetches CoursewareDTO records directly from IBeikeRemoteService, one by id or a batch returned
 * as a map; nothing is cached, so every call with an id reaches the service.
 */
package cn.fenvilin.leke.context.beike;

import cn.fenvilin.leke.beike.model.CoursewareDTO;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.service.beike.IBeikeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CoursewareContext {
    private static IBeikeRemoteService beikeService = SpringContextHolder.getBean(IBeikeRemoteService.class);

    public static CoursewareDTO getCourseware(Long coursewareId) {
        // A null id returns null without calling the service.
        if (coursewareId == null)
            return null;
        return beikeService.getCoursewareById(coursewareId);
    }

    public static Map<Long, CoursewareDTO> findCoursewaresAsMap(List<Long> coursewareIds) {
        // An empty list returns the immutable Collections.emptyMap() without a remote call, so
        // callers must not add to the result.
        if (CollectionUtils.isEmpty(coursewareIds))
            return Collections.emptyMap();
        Long[] ids = coursewareIds.toArray(new Long[coursewareIds.size()]);
        List<CoursewareDTO> source = beikeService.findCoursewareByIds(ids);
        // Keyed by getCoursewareId.
        return ListUtils.toMap(source, t -> t.getCoursewareId());
    }
}
