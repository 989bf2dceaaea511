/*
 * Caches the full region area list under the single key "tutor.region", loaded from the remote
 * region service when the key is absent. This class offers no way to clear it.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.user.area.Area;
import cn.fenvilin.leke.remote.service.tutor.base.IRegionRemoteService;

import java.util.List;

/**
 * 大区处理类
 */
public class RegionContext {
	
	private static IRegionRemoteService regionRemoteService = SpringContextHolder.getBean(IRegionRemoteService.class);
	
    /**
     * 设置缓存
     * @return List<Area>
     */
    public static List<Area> findAll() {
        List<Area> markets = (List<Area>) CacheUtils.get("tutor.region");
        if(markets == null) {
            markets = regionRemoteService.findAll();
            CacheUtils.set("tutor.region", markets);
        }
        return markets;
    }
    
}
