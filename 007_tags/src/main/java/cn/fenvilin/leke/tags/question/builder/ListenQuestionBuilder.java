/*
 * Renders a listening question as a composite question. The answer area comes from the inherited
 * rendering of each sub-question, and only the stem is evaluated through ExpressionUtils.eval.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 听力题接口定义
 *
 */
public class ListenQuestionBuilder extends BigQueQuestionBuilder {

    /**
     * Returns null, not "", when the stem or its content is missing.
     */
    @Override
    public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {

        QuestionStem stem = question.getStem();
        if (stem != null && stem.getStemContent() != null) {
            return ExpressionUtils.eval(stem.getStemContent());
        }
        return null;
    }


}
