/*
 * Base for choice questions: subclasses supply the option labels and the multi-choice flag, and
 * this class renders the options and the right-answer block. Each option becomes an em element
 * carrying its answer id and the label at the same index. An option is marked p-answer-opts-cur
 * when any entry of the result's answer area has a myAnswer equal to that answer id as text. The
 * right answer is the labels of the correct options joined with commas.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择题
 */
public abstract class ChoiceAnswerSheetBuilder extends AnswerSheetBuilder {
    /**
     * 选择题选项Label
     *
     * @return
     */
    protected abstract String[] getLabels();

    /**
     * No method in this class calls this.
     */
    protected abstract boolean isMultiChoice();

    @Override
    protected String buildQuestionBodyContent(AnswerSheetAttrs attrs) {
        StringBuilder builder = new StringBuilder();
        String[] answerMarks = getLabels();
        // Labels are read by option position, so getLabels must return at least as many entries as
        // there are options, or the label lookup fails.
        for (int i = 0; i < attrs.getQuestionDTO().getAnswers().size(); i++) {
            Answer answer = attrs.getQuestionDTO().getAnswers().get(i);
            String answerCls = "";
            if (answerIsChecked(attrs, answer)) {
                answerCls = "p-answer-opts-cur";
            }

            String item = QUESTION_CHOICE_BODY_OPT_TPL;
            item = item.replace(ANSWER_ID, String.valueOf(answer.getAnswerId()));
            item = item.replace(ANSWER_LABEL, answerMarks[i]);
            item = item.replace(ANSWER_CLS, answerCls);

            builder.append(item);
        }

        // The joined options replace the answer-list slot; no option separator is added.
        return QUESTION_CHOICE_BODY_TPL.replace(QUESTION_BODY_ANSWERLIST, builder);
    }

    private boolean answerIsChecked(AnswerSheetAttrs attrs, Answer answer) {
        if (attrs.getQuestionResult() != null && !CollectionUtils.isEmpty(attrs.getQuestionResult().getAnswerArea())) {
            String answerId = String.valueOf(answer.getAnswerId());
            for (AnswerResult answerResult : attrs.getQuestionResult().getAnswerArea()) {
                String myAnswer = answerResult.getMyAnswer();
                // Ids are compared as strings: an answer id of 105 matches a myAnswer of "105"
                // exactly, and no trimming is done.
                if (answerId.equals(myAnswer)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * 正确答案：由正确选项的Label组成。
     *
     * @param attrs
     * @return
     */
    @Override
    protected String buildQuestionBodyRight(AnswerSheetAttrs attrs) {
        // When right answers are hidden, nothing is emitted, not even an empty block.
        if (!attrs.isShowRightAnswer()) {
            return "";
        }

        // 从题目中获取answer，计算出组合方案
        String[] answerMarks = getLabels();

        List<String> rightAnswers = new ArrayList<>();
        for (int i = 0; i < attrs.getQuestionDTO().getAnswers().size(); i++) {
            Answer answer = attrs.getQuestionDTO().getAnswers().get(i);
            if (answer.getIsCorrect()) {
                rightAnswers.add(answerMarks[i]);
            }
        }

        String result = RIGHT_ANSWER_SMALL;
        // With options A to D where the first and third are correct, this yields "A,C"; no correct
        // option yields an empty detail.
        result = result.replace(QUESTION_BODY_RIGHT_DTL, StringUtils.join(rightAnswers, ','));

        return result;
    }
}
