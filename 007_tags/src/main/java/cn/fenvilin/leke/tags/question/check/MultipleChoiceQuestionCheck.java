/*
 * Grades a multiple-choice question by checking every selected option against the set of correct
 * option ids. Any wrong selection gives zero. If all selections are correct, picking as many as
 * there are correct options earns the full score, and picking fewer earns half. Per-entry scores
 * are always zero, so only the totals carry points. review passes the last correction round only
 * if every selection is correct and the counts match.
 */
package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 复合选择题(多选)判断
 */
public class MultipleChoiceQuestionCheck implements QuestionCheck {

    @Override
    public void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
        // No submission scores zero, and a null list becomes empty so it can be iterated.
        if (CollectionUtils.isEmpty(questionResult.getAnswerResults())) {
            questionResult.setTotalIsRight(false);
            questionResult.setTotalResultScore(new BigDecimal(0));
            questionResult.setTotalScoreRate(new BigDecimal(0));
            if (questionResult.getAnswerResults() == null) {
                questionResult.setAnswerResults(new ArrayList<>());
            }
            return;
        }
        // Correct ids are held as strings so they compare directly with the submitted answer text.
        Set<String> rightAnswerSet = toRightAnswerStringSet(questionDTO.getAnswers());
        boolean totalIsWrong = false;
        // The loop has no break, so every entry receives its own isRight flag even after a wrong
        // one.
        for (AnswerResult answerResult : questionResult.getAnswerResults()) {
            boolean isRight = rightAnswerSet.contains(answerResult.getMyAnswer());
            answerResult.setIsRight(isRight);
            answerResult.setResultScore(new BigDecimal(0));
            if (!isRight) {
                totalIsWrong = true;
            }
        }

        //选了错误答案则为零分
        if (totalIsWrong) {
            questionResult.setTotalIsRight(false);
            questionResult.setTotalResultScore(new BigDecimal(0));
            questionResult.setTotalScoreRate(new BigDecimal(0));
        } else {
            // Reached only when no selection was wrong, so the count alone separates a complete
            // answer from a partial one.
            boolean isSameNum = (rightAnswerSet.size() == questionResult.getAnswerResults().size());
            //选对了所有答案
            if (isSameNum) {
                questionResult.setTotalIsRight(true);
                questionResult.setTotalResultScore(scoredQuestion.getScore());
                questionResult.setTotalScoreRate(new BigDecimal(1));
            }
            //少选，得一半分
            else {
                questionResult.setTotalIsRight(false);
                // 0.5 is exact in binary, so new BigDecimal(0.5) is exactly one half. For example,
                // a score of 4 yields 2.0.
                questionResult.setTotalResultScore(scoredQuestion.getScore().multiply(new BigDecimal(0.5)));
                questionResult.setTotalScoreRate(new BigDecimal(0.5));
            }
        }
    }


    /**
     * Collects the ids of options flagged correct, as strings, and skips all other options.
     */
    private Set<String> toRightAnswerStringSet(List<Answer> rightAnswerList) {
        Set<String> rightAnswerStringList = new HashSet<String>();
        for (Answer answer : rightAnswerList) {
            if (answer.getIsCorrect()) {
                rightAnswerStringList.add(String.valueOf(answer.getAnswerId()));
            }
        }
        return rightAnswerStringList;
    }

    @Override
    public void review(QuestionDTO questionDTO, QuestionResult questionResult) {
        if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
            return;
        }
        // Only the latest correction round is judged.
        List<AnswerResult> answerResults = CollectionUtils.getLast(questionResult.getBugfixs());
        Set<String> rightAnswerSet = toRightAnswerStringSet(questionDTO.getAnswers());
        boolean isPassedFix = true;
        for (AnswerResult answerResult : answerResults) {
            if (!rightAnswerSet.contains(answerResult.getMyAnswer())) {
                isPassedFix = false;
            }
        }
        //选中答案数和答案个数不一样，则为错误
        if (rightAnswerSet.size() != answerResults.size()) {
            isPassedFix = false;
        }
        questionResult.setIsPassedFix(isPassedFix);
    }
}
