/*
 * Renders a composite question by rendering each of its sub-questions in turn and joining the
 * HTML. For each sub it looks up a builder bean named from the sub's template. It gives that
 * builder a copy of the tag attrs narrowed to the sub: a 1-based sequence, the sub's id, and the
 * matching scored sub and result sub taken by index.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.BeanUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.builder.QuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;

import java.util.List;

public class BigQueQuestionResultBuilder extends AbstractQuestionResultBuilder {


    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        //构建子题信息
        StringBuffer answerContent = new StringBuffer();
        List<QuestionDTO> subQuestions = questionDTO.getSubs();
        if (subQuestions != null) {
            int len = subQuestions.size();
            for (int i = 0; i < len; i++) {
                QuestionDTO subQuestion = subQuestions.get(i);
                // The bean name is the prefix plus the sub's template. For example, template
                // FillBlank looks up "qb_r_FillBlank".
                QuestionBuilder questionBuilder = (QuestionBuilder) SpringContextHolder.getBean("qb_r_" + subQuestion.getTemplate());
                // Each sub gets its own copy of the attrs, so the setters in clone change the copy
                // rather than tagAttrs itself.
                QuestionTagAttrs tagAttrsClone = clone(tagAttrs, subQuestion, i);
                answerContent.append(questionBuilder.bulidHTML(tagAttrsClone, subQuestion));
            }
        }

        return answerContent.toString();
    }

    private QuestionTagAttrs clone(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO, int i) {
        QuestionTagAttrs clone = BeanUtils.copyProperties(QuestionTagAttrs.class, tagAttrs);
        // The sequence is 1-based, so the first sub is numbered "1".
        clone.setSequence(String.valueOf(i + 1));
        clone.setQuestionId(questionDTO.getQuestionId());
        // The scored subs and result subs are matched to questions by position. Index i must exist
        // in those lists whenever they are non-empty.
        if (tagAttrs.getScoredQuestion() != null && CollectionUtils.isNotEmpty(tagAttrs.getScoredQuestion().getSubs())) {
            clone.setScoredQuestion(clone.getScoredQuestion().getSubs().get(i));
        }
        if (tagAttrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(tagAttrs.getQuestionResult().getSubs())) {
            QuestionResult subQuestionResult = tagAttrs.getQuestionResult().getSubs().get(i);
            // In editable mode, a sub already answered right or already passing rectification is
            // switched to read-only, and its view mode is set to 201.
            if (tagAttrs.isEditabled() && (Boolean.TRUE.equals(subQuestionResult.getTotalIsRight()) || Boolean.TRUE.equals(subQuestionResult.getIsPassedFix()))) {
                clone.setEditabled(false);
                clone.setViewMode(201);
            }
            clone.setQuestionResult(tagAttrs.getQuestionResult().getSubs().get(i));
        }
        return clone;
    }
}
