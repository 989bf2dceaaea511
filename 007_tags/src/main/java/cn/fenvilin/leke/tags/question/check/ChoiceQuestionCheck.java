/*
 * Grades a single-choice question all or nothing. Only the first answer entry is compared with the
 * ids of options flagged correct: a match earns the full score and rate 1, anything else earns
 * zero. review applies the same comparison to the first entry of the last correction round and
 * records whether it passed.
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
import java.util.List;

/**
 * 选择题判断
 */
public class ChoiceQuestionCheck implements QuestionCheck {

    @Override
    public void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
        //null include not submited
        if (CollectionUtils.isEmpty(questionResult.getAnswerResults())) {
            // An empty or missing submission scores zero, and a null list is replaced by an empty
            // one so callers can iterate it.
            questionResult.setTotalIsRight(false);
            questionResult.setTotalResultScore(new BigDecimal(0));
            questionResult.setTotalScoreRate(new BigDecimal(0));
            if (questionResult.getAnswerResults() == null) {
                questionResult.setAnswerResults(new ArrayList<>());
            }
            return;
        }

        // Only the first entry is graded, and any further entries are ignored.
        AnswerResult answerResult = questionResult.getAnswerResults().get(0);
        boolean isRight = isRight(questionDTO.getAnswers(), answerResult.getMyAnswer());
        answerResult.setIsRight(isRight);
        questionResult.setTotalIsRight(isRight);
        if (isRight) {
            answerResult.setResultScore(scoredQuestion.getScore());
            questionResult.setTotalResultScore(scoredQuestion.getScore());
            questionResult.setTotalScoreRate(new BigDecimal(1));
        } else {
            answerResult.setResultScore(new BigDecimal(0));
            questionResult.setTotalResultScore(new BigDecimal(0));
            questionResult.setTotalScoreRate(new BigDecimal(0));
        }
    }


    /**
     * 判断是否答对
     */
    private boolean isRight(List<Answer> rightAnswerList, String answerVal) {
        for (Answer answer : rightAnswerList) {
            // The option id, converted with String.valueOf, must equal the submitted text exactly.
            // An option id of 12 therefore matches only the string "12".
            if (answer.getIsCorrect() && String.valueOf(answer.getAnswerId()).equals(answerVal)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void review(QuestionDTO questionDTO, QuestionResult questionResult) {
        if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
            return;
        }
        // Only the latest correction round is judged.
        List<AnswerResult> answerResults = CollectionUtils.getLast(questionResult.getBugfixs());
        if (CollectionUtils.isNotEmpty(answerResults)) {
            boolean isPassedFix = isRight(questionDTO.getAnswers(), answerResults.get(0).getMyAnswer());
            questionResult.setIsPassedFix(isPassedFix);
        } else {
            // A last round with no entries counts as failed.
            questionResult.setIsPassedFix(false);
        }
    }
}
