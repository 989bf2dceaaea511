/*
 * Caches the full list of teaching materials under the "material" key, loaded from the material
 * remote service and given a material-id comparator. Single lookups use the same key, loader and
 * id-key function. Filtered lookups take the full list and keep only the materials that match
 * every non-null criterion of a MaterialFilter.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.common.utils.function.Predicate;
import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.model.question.querys.MaterialFilter;
import cn.fenvilin.leke.remote.service.question.IMaterialRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class MaterialContext {

    private static IMaterialRemoteService materialService = SpringContextHolder.getBean(IMaterialRemoteService.class);

    /**
     * Shared by findAll and getOne, so both derive each material's key from its material id in the
     * same way.
     */
    private static Function<Material, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(Material::getMaterialId);
    /**
     * Loads every material, and is passed as the loader to both the list lookup and the single
     * lookup.
     */
    private static Supplier<List<Material>> FIND_ALL_FN = materialService::findMaterials;

    public static List<Material> findMaterials() {
        return CtxCacheHelper.findAll("material", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(Material::getMaterialId));
    }

    public static List<Material> findMaterials(MaterialFilter filter) {
        List<Material> materials = findMaterials();
        return ListUtils.filter(materials, new MaterialFilterPredicate(filter));
    }

    public static void deleteCache() {
        CacheUtils.delete("material");
    }

    public static Material getMaterial(Long materialId) {
        // A null id fails validation here, before the cache is touched.
        Validation.notNull(materialId, "materialId should not be null");

        return CtxCacheHelper.getOne(
            "material",
            materialId,
            FIND_ALL_FN,
            ID_KEY_FN
        );
    }

    private static class MaterialFilterPredicate implements Predicate<Material> {

        private MaterialFilter filter;

        public MaterialFilterPredicate(MaterialFilter filter) {
            this.filter = filter;
        }

        @Override
        public boolean test(Material mat) {
            // A null filter keeps every material.
            if (filter == null) return true;

            // Checks run in the order stage, subject, press, and once one fails the later ones are
            // skipped. A filter with stage 2 and press 5 keeps a material only if its stage is 2
            // and its press is 5, whatever its subject.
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
                Long pressId = filter.getPressId();
                if (pressId != null) {
                    match = pressId.equals(mat.getPressId());
                }
            }

            return match;
        }
    };
}
