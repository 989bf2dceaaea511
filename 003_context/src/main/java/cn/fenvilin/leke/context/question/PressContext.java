/*
 * Caches all presses under the "press" key and presses per stage and subject under "stgsbj_press",
 * and loads both from the press remote service. The full list and the single lookup share one
 * loader and one id-key function.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.model.question.PressRemote;
import cn.fenvilin.leke.remote.service.question.IPressRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class PressContext {

    private static IPressRemoteService pressService = SpringContextHolder.getBean(IPressRemoteService.class);

    private static Function<PressRemote, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(PressRemote::getPressId);
    private static Supplier<List<PressRemote>> FIND_ALL_FN = pressService::findPressList;
    /**
     * Orders by press code ignoring case, with null codes last; the codes "b", null and "A" sort
     * as "A", "b", null.
     */
    private static Comparator<PressRemote> COMP =
        Comparator.comparing(
            PressRemote::getPressCode,
            Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)
        );

    public static List<PressRemote> findPresses() {
        return CtxCacheHelper.findAll("press", FIND_ALL_FN, ID_KEY_FN, COMP);
    }

    public static List<PressRemote> findPresses(Long schoolStageId, Long subjectId) {
        // If either id is missing, the full press list is returned instead of the
        // per-stage-and-subject list.
        if ((null == schoolStageId) || (null == subjectId)) {
            return findPresses();
        }
        
        return CtxCacheHelper.combGet(
            "stgsbj_press", schoolStageId, subjectId,
            (stg, sbj) -> pressService.findPresses(stg, sbj));
    }

    public static PressRemote getPress(Long pressId) {
        Validation.notNull(pressId, "pressId should not be null");

        return CtxCacheHelper.getOne(
            "press",
            pressId,
            FIND_ALL_FN,
            ID_KEY_FN
        );
    }
}
