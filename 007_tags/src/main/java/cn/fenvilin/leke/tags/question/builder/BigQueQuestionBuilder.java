/*
 * Renders the answer area of a composite question by rendering each sub-question with its own
 * builder and joining the HTML in list order. Each sub-question gets its own attribute object
 * built from the parent's. That object carries the 1-based position, the sub-question's id and,
 * when present, the scored sub-question and answer result at the same index.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.BeanUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.List;

/**
 * 大题题接口定义
 *
 */
public class BigQueQuestionBuilder extends AbstractQuestionBuilder {

    /**
     * Returns an empty string when there are no sub-questions.
     */
    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        StringBuffer answerContent = new StringBuffer();
        List<QuestionDTO> subQuestions = question.getSubs();
        if (subQuestions != null) {
            QuestionBuilder builder;
            QuestionTagAttrs newTagAttrs;
            QuestionDTO subQuestion;
            int length = subQuestions.size();
            for (int i = 0; i < length; i++) {

                subQuestion = subQuestions.get(i);

                // The builder comes from the Spring context under the name "qb_" plus the
                // sub-question's template, so each template used by a sub-question needs a bean
                // with that name.
                builder = (QuestionBuilder) SpringContextHolder.getBean("qb_" + subQuestion.getTemplate());

                newTagAttrs = clone(tagAttrs, subQuestion, i);

                answerContent.append(builder.bulidHTML(newTagAttrs, subQuestion));
            }
        }
        return answerContent.toString();
    }

    /**
     * Builds a new attribute object from the parent's properties; for example, index 0 gives
     * sequence "1".
     */
    private QuestionTagAttrs clone(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO, int index) {
        QuestionTagAttrs newTagAttrs = BeanUtils.copyProperties(QuestionTagAttrs.class, tagAttrs);
        newTagAttrs.setSequence(String.valueOf(index + 1));
        newTagAttrs.setQuestionId(questionDTO.getQuestionId());
        // Both lookups by index assume that the parent's scored question and answer result list
        // their subs in the same order as question.getSubs(); get(index) throws if that list is
        // shorter.
        if (tagAttrs.getScoredQuestion() != null && CollectionUtils.isNotEmpty(tagAttrs.getScoredQuestion().getSubs())) {
            //给子题复制对应的子分数题
            newTagAttrs.setScoredQuestion(newTagAttrs.getScoredQuestion().getSubs().get(index));
        }
        if (tagAttrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(tagAttrs.getQuestionResult().getSubs())) {
            //给子题复制对应的作答结果
            newTagAttrs.setQuestionResult(tagAttrs.getQuestionResult().getSubs().get(index));
        }
        return newTagAttrs;
    }
}
