/*
 * Caches question types in two shapes: a subject-keyed map under "subjectquestiontype" and the
 * full list under "questiontype", both loaded from the question-type remote service. Per-subject
 * lookups read the map key, and the single and multi-id lookups read the list key with the same
 * loader and id-key function.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.QuestionType;
import cn.fenvilin.leke.remote.service.question.IQuestionTypeRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class QuestionTypeContext {

    private static IQuestionTypeRemoteService questionTypeService =
        SpringContextHolder.getBean(IQuestionTypeRemoteService.class);

    private static Function<QuestionType, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(QuestionType::getQuestionTypeId);
    /**
     * The loader shared by the full list, single and multi-id lookups.
     */
    private static Supplier<List<QuestionType>> FIND_ALL_FN = questionTypeService::findAllQuestionTypes;

    public static Map<String, List<QuestionType>> findAllSubjectQuestionTypeMap() {
        return CtxCacheHelper.findAllAsMap(
                "subjectquestiontype", questionTypeService::findAllSubjectQuestionTypeMap);
    }

    public static List<QuestionType> findQuestionTypesBySubjectId(Long subjectId) {
        // Reads one subject's list from the map cache and passes the full-map loader rather than a
        // per-subject query.
        return CtxCacheHelper.getOneInMap(
                "subjectquestiontype", subjectId, questionTypeService::findAllSubjectQuestionTypeMap);
    }

    /**
     * 查询所有的题目类型
     */
    public static List<QuestionType> findAllQuestionTypes() {
        return CtxCacheHelper.findAll("questiontype", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(QuestionType::getQuestionTypeId));
    }

    public static QuestionType getQuestionType(Long questionTypeId) {
        // A null id fails validation before any cache access.
        Validation.notNull(questionTypeId, "questionTypeId should not be null");

        return CtxCacheHelper.getOne(
            "questiontype",
            questionTypeId,
            FIND_ALL_FN,
            ID_KEY_FN
        );
    }

    public static List<QuestionType> findQuestionTypes(List<Long> questionTypeIds) {
        // Uses the same key, loader and id-key function as getQuestionType.
        return CtxCacheHelper.findSome("questiontype", questionTypeIds, FIND_ALL_FN, ID_KEY_FN);
    }
}
