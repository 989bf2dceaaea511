/*
 * Keeps PaperDTO objects in the "paper" cache hash, keyed by paper id as a string, and loads
 * misses through the paper remote service; the delete, clear, update and counter methods all work
 * on that hash.
 */
package cn.fenvilin.leke.context.paper;

import cn.fenvilin.leke.common.utils.BeanUtils;
import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.remote.service.paper.IPaperRemoteService;

public class PaperContext {

    private static IPaperRemoteService paperService = SpringContextHolder.getBean(IPaperRemoteService.class);

    public static PaperDTO getPaperDTO(Long paperId) {
        return CtxCacheHelper.get("paper", paperId, paperService::getPaperDTO);
    }

    public static void deleteCache(Long paperId) {
        // Without this guard the field "null" would be removed, since null + "" is "null".
        if (null == paperId) return;

        CacheUtils.hdel("paper", paperId + "");
    }

    public static void chearCache() {
        CacheUtils.delete("paper");
    }

    public static void updatePaperToCache(PaperDTO paper) {
        if (null == paper) return;

        CacheUtils.hset("paper", paper.getPaperId() + "", paper);
    }

    /**
     * 用于辅助修改缓存中指定的统计数字，不代表字段一定存在
     */
    public static synchronized void incCountInCache(Long paperId, String field) {
        // Reads through the cache, so a miss loads the paper first; synchronized stops two
        // increments in this JVM from reading the same old value. A null field becomes 1,
        // otherwise 4 becomes 5.
        PaperDTO cache = getPaperDTO(paperId);
        if (cache == null) return;

        Integer old = (Integer) BeanUtils.getProperty(cache, field);

        BeanUtils.setProperty(cache, field, old == null ? 1 : old + 1);
        updatePaperToCache(cache);
    }
}
