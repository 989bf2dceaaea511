/*
 * Caches the full list of outlines under the "outline" key, loaded from the outline remote service
 * and given an outline-id comparator. Single lookups use the same key, loader and id-key function.
 * Filtered lookups take the full list and keep only the outlines that match every non-null
 * criterion of an OutlineFilter.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.common.utils.function.Predicate;
import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.Outline;
import cn.fenvilin.leke.model.question.querys.OutlineFilter;
import cn.fenvilin.leke.remote.service.question.IOutlineRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class OutlineContext {

    private static IOutlineRemoteService outlineService = SpringContextHolder.getBean(IOutlineRemoteService.class);

    /**
     * Shared by findAll and getOne, so both derive each outline's key from its outline id in the
     * same way.
     */
    private static Function<Outline, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(Outline::getOutlineId);
    /**
     * Loads every outline, and is passed as the loader to both the list lookup and the single
     * lookup.
     */
    private static Supplier<List<Outline>> FIND_ALL_FN = outlineService::findOutlines;

    public static List<Outline> findOutlines() {
        return CtxCacheHelper.findAll("outline", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(Outline::getOutlineId));
    }

    public static List<Outline> findOutlines(OutlineFilter filter) {
        List<Outline> outlines = findOutlines();
        return ListUtils.filter(outlines, new OutlineFilterPredicate(filter));
    }

    public static void deleteCache() {
        CacheUtils.delete("outline");
    }

    public static Outline getOutline(Long outlineId) {
        // A null id fails validation here, before the cache is touched.
        Validation.notNull(outlineId, "outlineId should not be null");

        return CtxCacheHelper.getOne(
            "outline",
            outlineId,
            FIND_ALL_FN,
            ID_KEY_FN
        );
    }

    private static class OutlineFilterPredicate implements Predicate<Outline> {

        private OutlineFilter filter;

        public OutlineFilterPredicate(OutlineFilter filter) {
            this.filter = filter;
        }

        @Override
        public boolean test(Outline mat) {
            // A null filter keeps every outline.
            if (filter == null) return true;

            // Checks run in the order stage, subject, grade, and once one fails the later ones are
            // skipped. A filter with subject 4 and grade 9 keeps an outline only if its subject is
            // 4 and its grade is 9, whatever its stage.
            boolean match = true;

            Long schoolStageId = filter.getSchoolStageId();
            if (schoolStageId != null) {
                match = schoolStageId.equals(mat.getSchoolStageId());
            }

            if (match) {
                Long subjectId = filter.getSubjectId();
                if (subjectId != null) {
                    match = subjectId.equals(mat.getSubjectId());
                }
            }

            if (match) {
                Long gradeId = filter.getGradeId();
                if (gradeId != null) {
                    match = gradeId.equals(mat.getGradeId());
                }
            }

            return match;
        }
    };
}
