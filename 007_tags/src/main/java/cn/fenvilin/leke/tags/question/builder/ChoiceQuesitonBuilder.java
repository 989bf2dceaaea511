/*
 * Renders a single-answer choice question: its options as radio inputs and, when enabled, the
 * marks of the correct options. Marks are taken from AnswerTemplate.ANSWER_MARKS by option
 * position, so option order decides both the labels and the right-answer text.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.tpl.AnswerTemplate;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.util.List;

/**
 * 选择题题接口定义
 */
public class ChoiceQuesitonBuilder extends AbstractQuestionBuilder {

    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {

        StringBuilder answerContent = new StringBuilder("");
        List<Answer> answerList = question.getAnswers();

        if (CollectionUtils.isNotEmpty(answerList)) {
            int i = 0;
            for (Answer answer : answerList) {

                // Giving every option the question id as its name puts all of one question's
                // radios in a single group, so only one can be selected.
                String item
                        = "<div class=\"a-item\" >"
                        + "	<input type=\"radio\" value=\"{{ANSWER_ID}}\" name=\"{{QUESTION_ID}}\" {{MY_ANSWER_CONTENT}}>"
                        + "	<label class=\"a-item-mark\">{{ANSWER_MARK}}.</label>"
                        + "	<div class=\"a-content\">{{ANSWER_CONTENT}}</div>"
                        + "</div>";

                item = item.replace("{{ANSWER_ID}}", answer.getAnswerId() + "");

                // The selection placeholder is cleared, so no option is pre-selected.
                item = item.replace("{{MY_ANSWER_CONTENT}}", "");

                item = item.replace("{{QUESTION_ID}}", question.getQuestionId() + "");

                // Position i picks the mark, so an option beyond the end of ANSWER_MARKS throws
                // ArrayIndexOutOfBoundsException.
                item = item.replace("{{ANSWER_MARK}}", AnswerTemplate.ANSWER_MARKS[i]);

                item = item.replace("{{ANSWER_CONTENT}}", answer.getAnswerContent());

                answerContent.append(item);

                i++;

            }
        }

        return answerContent.toString();
    }

    /**
     * Returns null when right answers are hidden, when there are no options, or when no option is
     * flagged correct. Otherwise it returns a block listing the correct marks.
     */
    @Override
    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (tagAttrs.isShowRightAnswer()) {
            if (CollectionUtils.isNotEmpty(question.getAnswers())) {
                StringBuffer sb = new StringBuffer("");
                int i = 0;
                int rightIndex = 0;
                for (Answer answer : question.getAnswers()) {
                    if (answer.getIsCorrect()) {
                        // rightIndex counts the correct options found so far, so only the first is
                        // written without a separator; for example, options 0 and 2 correct give
                        // marks[0] + " , " + marks[2].
                        if (rightIndex == 0) {
                            sb.append(AnswerTemplate.ANSWER_MARKS[i]);
                        } else {
                            sb.append(" , " + AnswerTemplate.ANSWER_MARKS[i]);
                        }
                        rightIndex++;
                    }
                    // i advances for every option, correct or not, so it stays aligned with the
                    // option's mark.
                    i++;
                }
                //判断是否有正确的答案,如果未设置正确答案则不显示
                if (StringUtils.isEmpty(sb.toString())) {
                    return null;
                }
                String tpl = "<div class=\"q-rightanswer f-clearfix\">"
                        + "	<label>【{{i18n:tags.question.right.answer}}】</label>"
                        + "	<div>{{RIGHT_ANSWER}}</div>"
                        + "</div>";
                //zxxk主观题不显示"正确答案"标签
                if (QuestionTagUtils.isZxxkQuestion(question) && QuestionTagUtils.isSubjective(question)) {
                    // Questions that are both zxxk and subjective, as judged by QuestionTagUtils,
                    // get the same block without the label.
                    tpl = "<div class=\"q-rightanswer f-clearfix\">"
                            + "<div>{{RIGHT_ANSWER}}</div>"
                            + "</div>";
                }
                tpl = tpl.replace("{{RIGHT_ANSWER}}", sb.toString());
                return tpl;
            }

        }
        return null;

    }
}
