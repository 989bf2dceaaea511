/*
 * Renders a spoken-answer question. The stem goes through ExpressionUtils.eval and is an empty
 * string when absent; the answer area is an empty bordered box, shown only when the input area is
 * enabled.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 口语题接口定义
 *
 */
public class OralQuestionBuilder extends AbstractQuestionBuilder {

    @Override
    public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        QuestionStem stem = question.getStem();
        if (stem != null && stem.getStemContent() != null) {
            return ExpressionUtils.eval(stem.getStemContent());
        }
        return "";
    }

    /**
     * 构建我的答案
     */
    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {

        String answerContent = "";
        // Without the input-area flag the answer area is "" rather than null.
        if (tagAttrs.isShowInputArea()) {
            answerContent = "<div style=\"border: 1px solid #999; min-height: 40px; padding: 5px;\">{{ANSWER_CONTENT}}</div>";
            answerContent = answerContent.replace("{{ANSWER_CONTENT}}", "");
        }

        return answerContent;
    }

}
