/*
 * Supplies the essay answer area: an empty, hidden textarea when the input area is enabled,
 * otherwise an empty string.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.question.QuestionDTO;

/**
 * 简答题接口定义
 *
 */
public class EssayQuestionBuilder extends AbstractQuestionBuilder {

    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {

        String answerContent = "";
        if (tagAttrs.isShowInputArea()) {
            String item
                    = "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>";
            // The content slot is always filled with "", so the textarea is never prefilled.
            item = item.replace("{{ANSWER_CONTENT}}", "");
            answerContent = item;
        }
        return answerContent;
    }

}
