/*
 * Caches QuestionDTO objects one per id in the "question" hash and loads misses through the
 * question remote service. Single, list and varargs reads share one loader, and the update, batch
 * update, delete and counter methods write to the same hash, keyed by question id.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.common.utils.BeanUtils;
import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.Question;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.remote.service.question.IQuestionRemoteService;

import java.util.List;
import java.util.function.Function;

public class QuestionContext {

    private static IQuestionRemoteService questionService = SpringContextHolder.getBean(IQuestionRemoteService.class);

    /**
     * Keys each DTO by its question id when a batch is written to the cache.
     */
    private static Function<QuestionDTO, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(Question::getQuestionId);
    private static Function<Long, QuestionDTO>  GET_FN = questionService::getQuestionDTO;

    public static QuestionDTO getQuestionDTO(Long questionId) {
        return CtxCacheHelper.get("question", questionId, GET_FN);
    }

    public static List<QuestionDTO> findQuestions(List<Long> questionIds) {
        return CtxCacheHelper.batchGet("question", GET_FN, questionIds);
    }

    public static List<QuestionDTO> findQuestions(Long... questionIds) {
        return CtxCacheHelper.batchGet("question", GET_FN, questionIds);
    }

    public static void deleteCache(Long questionId) {
        // Guards against removing the field "null", which null + "" would produce.
        if (null == questionId) return;

        CacheUtils.hdel("question", questionId + "");
    }

    public static void updateQuestionToCache(QuestionDTO question) {
        if (null == question) return;

        CacheUtils.hset("question", question.getQuestionId() + "", question);
    }

    public static void updateQuestionsToCache(List<QuestionDTO> questions) {
        CtxCacheHelper.batchCache("question", questions, ID_KEY_FN);
    }

    /**
     * 用于辅助修改缓存中指定的统计数字，不代表字段一定存在
     * */
    public static void incCountInCache(Long questionId, String field) {
        // Loads through the cache, so a miss fetches the question first; a null field becomes 1,
        // otherwise 6 becomes 7, and the whole DTO is written back.
        QuestionDTO cache = getQuestionDTO(questionId);
        if (cache == null) return;

        Integer old = (Integer) BeanUtils.getProperty(cache, field);
        BeanUtils.setProperty(cache, field, old == null ? 1 : old + 1);
        updateQuestionToCache(cache);
    }
}
