/*
 * Fetches MicrocourseDTO records and a microcourse's MicrocourseFile directly from
 * IBeikeRemoteService, with no caching; the single lookups take one id and the batch lookup
 * returns a map.
 */
package cn.fenvilin.leke.context.beike;

import cn.fenvilin.leke.beike.model.MicrocourseDTO;
import cn.fenvilin.leke.beike.model.MicrocourseFile;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.service.beike.IBeikeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MicrocourseContext {
    private static IBeikeRemoteService beikeService = SpringContextHolder.getBean(IBeikeRemoteService.class);

    public static MicrocourseDTO getMicrocourse(Long microcourseId) {
        // A null id returns null without calling the service.
        if (microcourseId == null)
            return null;
        return beikeService.getMicrocourseById(microcourseId);
    }

    public static MicrocourseFile getMicrocourseFile(Long microcourseId) {
        // A null id returns null without calling the service.
        if (microcourseId == null)
            return null;
        return beikeService.getMicrocourseFileById(microcourseId);
    }

    public static Map<Long, MicrocourseDTO> findMicrocoursesAsMap(List<Long> microcourseIds) {
        // An empty list returns the immutable Collections.emptyMap() without a remote call, so
        // callers must not add to the result.
        if (CollectionUtils.isEmpty(microcourseIds))
            return Collections.emptyMap();
        Long[] ids = microcourseIds.toArray(new Long[microcourseIds.size()]);
        List<MicrocourseDTO> source = beikeService.findMicrocourseByIds(ids);
        // Keyed by getMicrocourseId.
        return ListUtils.toMap(source, t -> t.getMicrocourseId());
    }
}
