/*
 * Caches all official tags under the "officialtag" key, loaded in full from the official-tag
 * remote service and given an id comparator for the list. Single lookups use the same cache key,
 * loader and id-key function.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.OfficialTag;
import cn.fenvilin.leke.remote.service.question.IOfficialTagRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class OfficialTagContext {

    private static IOfficialTagRemoteService officialTagService = SpringContextHolder.getBean(IOfficialTagRemoteService.class);

    /**
     * Derives each tag's cache key from its official tag id, for both the list and the single
     * lookup.
     */
    private static Function<OfficialTag, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(OfficialTag::getOfficialTagId);
    private static Supplier<List<OfficialTag>> FIND_ALL_FN = officialTagService::findOfficialTags;

    public static List<OfficialTag> findOfficialTages() {
        return CtxCacheHelper.findAll("officialtag", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(OfficialTag::getOfficialTagId));
    }

    public static OfficialTag getOfficialTag(Long officialTagId) {
        // A null id fails validation before any cache access.
        Validation.notNull(officialTagId, "officialTagId should not be null");

        return CtxCacheHelper.getOne(
            "officialtag",
            officialTagId,
            FIND_ALL_FN,
            ID_KEY_FN
        );
    }
}
