/*
 * Renders a handwriting question. The stem is passed through ExpressionUtils.evalImg, and the
 * answer area is an empty bordered box whatever the tag attributes.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 手写题题接口定义
 *
 */
public class HandwriteQuestionBuilder extends AbstractQuestionBuilder {

    @Override
    public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Returns "" rather than null when the stem is missing or evaluates to null.
        String stemContent = null;
        if (question.getStem() != null) {
            stemContent = ExpressionUtils.evalImg(question.getStem().getStemContent());
        }
        if (stemContent == null) {
            stemContent = "";
        }
        return stemContent;
    }

    /**
     * 构建我的答案
     */
    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return "<div style=\"border: 1px solid #999; min-height: 40px; padding: 5px;\">{{ANSWER_CONTENT}}</div>".replace("{{ANSWER_CONTENT}}", "");
    }

}
