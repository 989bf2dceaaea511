/*
 * Fallback check that only detects unanswered questions. A missing or blank first answer is marked
 * wrong and every score is set to zero, while a non-blank answer is left ungraded with its totals
 * untouched. review clears the pass flag to null and sets it to false only when the first answer
 * of the last correction round is blank.
 */
package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DefaultQuestionCheck implements QuestionCheck {
    @Override
    public void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
        // Padding with one blank entry keeps get(0) valid and makes the question grade as blank.
        if (CollectionUtils.isEmpty(questionResult.getAnswerResults())) {
            questionResult.setAnswerResults(new ArrayList<>());
            AnswerResult answerResult = new AnswerResult();
            answerResult.setMyAnswer("");
            questionResult.getAnswerResults().add(answerResult);
        }
        AnswerResult answerResult = questionResult.getAnswerResults().get(0);
        if (StringUtils.isBlank(answerResult.getMyAnswer())) {
            answerResult.setIsRight(false);
            answerResult.setResultScore(new BigDecimal(0));

            questionResult.setTotalIsRight(false);
            questionResult.setTotalResultScore(new BigDecimal(0));
            questionResult.setTotalScoreRate(new BigDecimal(0));
        }
    }

    @Override
    public void review(QuestionDTO questionDTO, QuestionResult questionResult) {
        //空题目，不存在修正一说
        questionResult.setIsPassedFix(null);
        // An empty last round gets one blank entry, so it is treated as blank and fails.
        if (CollectionUtils.isNotEmpty(questionResult.getBugfixs())) {
            List<AnswerResult> answerResults = CollectionUtils.getLast(questionResult.getBugfixs());
            if (CollectionUtils.isEmpty(answerResults)) {
                AnswerResult answerResult = new AnswerResult();
                answerResult.setMyAnswer("");
                answerResults.add(answerResult);
            }
            AnswerResult answerResult = answerResults.get(0);
            if (StringUtils.isBlank(answerResult.getMyAnswer())) {
                questionResult.setIsPassedFix(false);
            }
        }
    }
}
