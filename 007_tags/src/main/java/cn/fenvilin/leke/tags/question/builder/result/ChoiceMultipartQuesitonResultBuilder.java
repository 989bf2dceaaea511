/*
 * Renders the result view of a multiple-choice question. Each option becomes a checkbox, checked
 * when one of the student's stored answers equals the option's id. The right answer is delegated
 * to a plain ChoiceQuesitonBuilder. Each earlier attempt is shown as the marks of the chosen
 * options, listed in option order.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.ChoiceQuesitonBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.AnswerTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoiceMultipartQuesitonResultBuilder extends AbstractQuestionResultBuilder {

    /**
     * The right-answer markup is borrowed from this non-result choice builder, so the two views
     * show it the same way.
     */
    private ChoiceQuesitonBuilder cqb = new ChoiceQuesitonBuilder();

    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        List<AnswerResult> answerResults = getMyAnswer(tagAttrs, questionDTO);
        StringBuilder answerContent = new StringBuilder("");
        List<Answer> answerList = questionDTO.getAnswers();
        if (CollectionUtils.isNotEmpty(answerList)) {
            int i = 0;
            for (Answer answer : answerList) {
                // This flag records whether the option was chosen. If it stays true, the
                // placeholder is cleared instead of left in the HTML.
                boolean noMyAnswer = true;
                String html = "<div class=\"a-item\" >"
                        + "\t<input type=\"checkbox\" value=\"{{ANSWER_ID}}\" {{MY_ANSWER_CONTENT}}>"
                        + "\t<label class=\"a-item-mark\">{{ANSWER_MARK}}</label>"
                        + "\t<div class=\"a-content\">{{ANSWER_CONTENT}}</div>"
                        + "</div>";
                html = html.replace("{{ANSWER_ID}}", answer.getAnswerId() + "");
                if (CollectionUtils.isNotEmpty(answerResults)) {
                    for (AnswerResult answerCotent : answerResults) {
                        // Ids are compared as strings, so option id 42 matches a stored answer of
                        // "42".
                        if ((answer.getAnswerId() + "").equals(answerCotent.getMyAnswer())) {
                            html = html.replace("{{MY_ANSWER_CONTENT}}", "checked=checked");
                            noMyAnswer = false;
                            break;
                        }
                    }
                }
                if (noMyAnswer) {
                    html = html.replace("{{MY_ANSWER_CONTENT}}", "");
                }
                // The mark comes from the option's position, not its id. The number of options
                // must not exceed the length of ANSWER_MARKS.
                html = html.replace("{{ANSWER_MARK}}", AnswerTemplate.ANSWER_MARKS[i]);
                html = html.replace("{{ANSWER_CONTENT}}", answer.getAnswerContent());
                answerContent.append(html);
                i++;
            }
        }
        return answerContent.toString();
    }

    @Override
    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        return cqb.buildRightAnswer(tagAttrs, questionDTO);
    }

    @Override
    protected String buildBugFixContent(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO, List<AnswerResult> answerResults) {
        // Each non-empty stored answer is read as an option id, so every stored answer has to be
        // numeric. Using a set means a duplicate choice counts only once.
        Set<Long> myAnswerIdSet = new HashSet<>();
        for (AnswerResult answerResult : answerResults) {
            if (StringUtils.isNotEmpty(answerResult.getMyAnswer())) {// 录入答案
                myAnswerIdSet.add(Long.parseLong(answerResult.getMyAnswer()));
            }
        }
        // An attempt with no non-empty answers is shown as 未答题.
        if (myAnswerIdSet.isEmpty()) {
            return "未答题";
        }
        List<String> answerMaskList = new ArrayList<>();
        // The options are walked in question order, so the marks come out in option order, not the
        // order they were chosen. Choosing the options at indexes 2 and 0 gives ANSWER_MARKS[0]
        // and ANSWER_MARKS[2], joined by a comma.
        for (int i = 0; i < questionDTO.getAnswers().size(); i++) {
            Answer answer = questionDTO.getAnswers().get(i);
            if (myAnswerIdSet.contains(answer.getAnswerId())) {
                answerMaskList.add(AnswerTemplate.ANSWER_MARKS[i]);
            }
        }
        return CollectionUtils.convertToString(answerMaskList, ",");
    }
}
