/*
 * Renders the options of a multiple-answer choice question as checkboxes instead of the radio
 * inputs of the inherited single-answer rendering. The inherited right-answer block is kept.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.tpl.AnswerTemplate;

import java.util.List;

/**
 * 选择题题接口定义
 *
 */
public class ChoiceMultipartQuesitonBuilder extends ChoiceQuesitonBuilder {

    /**
     * Each option becomes a checkbox whose value is its answer id, labelled with the mark at its
     * position in AnswerTemplate.ANSWER_MARKS. Unlike the radio version there is no name attribute
     * and no dot after the mark, and there must be no more options than marks.
     */
    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {

        StringBuilder answerContent = new StringBuilder("");
        List<Answer> answerList = question.getAnswers();

        if (CollectionUtils.isNotEmpty(answerList)) {
            int i = 0;
            for (Answer answer : answerList) {

                String item
                        = "<div class=\"a-item\" >"
                        + "	<input type=\"checkbox\" value=\"{{ANSWER_ID}}\" {{MY_ANSWER_CONTENT}}>"
                        + "	<label class=\"a-item-mark\">{{ANSWER_MARK}}</label>"
                        + "	<div class=\"a-content\">{{ANSWER_CONTENT}}</div>"
                        + "</div>";

                item = item.replace("{{ANSWER_ID}}", answer.getAnswerId() + "");

                // The selection slot is always cleared, so no box renders checked.
                item = item.replace("{{MY_ANSWER_CONTENT}}", "");

                item = item.replace("{{ANSWER_MARK}}", AnswerTemplate.ANSWER_MARKS[i]);

                item = item.replace("{{ANSWER_CONTENT}}", answer.getAnswerContent());

                answerContent.append(item);

                i++;

            }
        }

        return answerContent.toString();
    }
}
