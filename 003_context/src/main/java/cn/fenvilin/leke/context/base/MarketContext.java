/*
 * Caches the whole market area list under the single key "user.market" and loads it from the
 * remote service when that key is absent. delete() drops the key so the next findAll reloads the
 * full list.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.user.area.Area;
import cn.fenvilin.leke.remote.service.user.IMarketRemoteService;

import java.util.List;

/**
 * 大区处理类
 */
public class MarketContext {
	
	private static IMarketRemoteService marketRemoteService = SpringContextHolder.getBean(IMarketRemoteService.class);

    /**
     * 设置缓存
     * @return List<Area>
     */
    public static List<Area> findAll() {
        List<Area> markets = (List<Area>) CacheUtils.get("user.market");
        if(markets == null) {
            markets = marketRemoteService.findAll();
            CacheUtils.set("user.market", markets);
        }
        return markets;
    }
    
    /**
     * 删除缓存
     */
    public static void delete() {
    	CacheUtils.delete("user.market");
    }
}
