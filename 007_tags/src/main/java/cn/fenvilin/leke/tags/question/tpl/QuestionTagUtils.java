/*
 * Answers three yes/no questions about a question or its results, each by comparing one field with
 * a fixed value.
 */
package cn.fenvilin.leke.tags.question.tpl;

import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.List;

/**
 * 题目工具类
 *
 */
public class QuestionTagUtils {

    /**
     * 中学学科网试题
     */
    private static final Long ZXXK_CREATED = 2L;

    /**
     * 试题答案纸批改ID
     */
    private static final Integer ANSWER_SOURCE_SHEET = 4;

    /**
     * 是否是中学学科网的题目
     */
    public static boolean isZxxkQuestion(QuestionDTO questionDTO) {
        // Calling equals on the constant gives false, not an error, when getCreatedBy() is null.
        Long created = questionDTO.getCreatedBy();
        return ZXXK_CREATED.equals(created);
    }

    /**
     * 是否是主观题
     */
    public static boolean isSubjective(QuestionDTO question) {
        // A null subjective flag counts as false.
        return Boolean.TRUE.equals(question.getSubjective());
    }

    public static boolean isSheetAnswer(List<AnswerResult> answerResults) {
        // A null or empty list gives false; otherwise only the first result's answer source is
        // checked.
        if (answerResults == null || answerResults.isEmpty()) {
            return false;
        }

        return ANSWER_SOURCE_SHEET.equals(answerResults.get(0).getAnswerSource());
    }

}
