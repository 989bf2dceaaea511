/*
 * Fetches BeikePkgDTO records directly from IBeikeRemoteService, one by id or a batch returned as
 * a map; nothing is cached, so every call with an id reaches the service.
 */
package cn.fenvilin.leke.context.beike;

import cn.fenvilin.leke.beike.model.BeikePkgDTO;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.service.beike.IBeikeRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BeikePkgContext {
    private static IBeikeRemoteService beikeService = SpringContextHolder.getBean(IBeikeRemoteService.class);

    public static BeikePkgDTO getBeikePkg(Long beikePkgId) {
        // A null id returns null without calling the service.
        if (beikePkgId == null)
            return null;
        return beikeService.getBeikePkgById(beikePkgId);
    }

    public static Map<Long, BeikePkgDTO> findBeikePkgsAsMap(List<Long> beikePkgIds) {
        // An empty list returns the immutable Collections.emptyMap() without a remote call, so
        // callers must not add to the result.
        if (CollectionUtils.isEmpty(beikePkgIds))
            return Collections.emptyMap();
        Long[] ids = beikePkgIds.toArray(new Long[beikePkgIds.size()]);
        List<BeikePkgDTO> source = beikeService.findBeikePkgByIds(ids);
        // Keyed by getBeikePkgId.
        return ListUtils.toMap(source, t -> t.getBeikePkgId());
    }
}
