/*
 * Grades fill-in-the-blank questions blank by blank, after padding a missing submission with one
 * blank answer per expected answer. For subjective questions it only zeroes blank slots, and sets
 * totals only when every slot is blank. Otherwise each blank is compared with the key through
 * SymbolUtils.equals. Per-blank scores come from answerScores or from an even split, and the
 * totals come either from the right-count rate or from the sum of per-blank scores. review repeats
 * the comparison on the last correction round to decide whether it passes.
 */
package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.tpl.SymbolUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 填空题判断
 */
public class CompletionQuestionCheck implements QuestionCheck {

    @Override
    public void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
        // The answer key sets the count. Both branches read answerResults by this index, so a
        // submission with fewer entries throws.
        int totalNum = questionDTO.getAnswers().size();
        //Not Handin or no question
        if (CollectionUtils.isEmpty(questionResult.getAnswerResults())) {
            questionResult.setAnswerResults(new ArrayList<AnswerResult>());
            for (int i = 0; i < totalNum; i++) {
                AnswerResult answerResult = new AnswerResult();
                answerResult.setMyAnswer("");
                questionResult.getAnswerResults().add(answerResult);
            }
        }
        if (Boolean.TRUE.equals(questionDTO.getSubjective())) {  //填空主观题
            // Stays true only while every slot is blank. A single non-blank answer leaves the
            // totals unset here.
            boolean allChecked = true;
            for (int i = 0; i < totalNum; i++) {
                AnswerResult answerResult = questionResult.getAnswerResults().get(i);
                if (StringUtils.isBlank(answerResult.getMyAnswer())) {
                    answerResult.setIsRight(false);
                    answerResult.setResultScore(new BigDecimal(0));
                } else {
                    allChecked = false;
                }
            }
            if (allChecked) {
                questionResult.setTotalIsRight(false);
                questionResult.setTotalResultScore(new BigDecimal(0));
                questionResult.setTotalScoreRate(new BigDecimal(0));
            }
        } else {   //填空选择题
            int rightNum = 0;//答对数
            BigDecimal totalScore = new BigDecimal(0);
            for (int i = 0; i < totalNum; i++) {
                Answer answer = questionDTO.getAnswers().get(i);
                AnswerResult answerResult = questionResult.getAnswerResults().get(i);
                if (SymbolUtils.equals(answer.getAnswerContent(), answerResult.getMyAnswer())) {
                    rightNum++;
                    answerResult.setIsRight(true);
                    // Only a matching blank adds to totalScore, which is used only when
                    // answerScores exists.
                    BigDecimal resultScore = calcScore(scoredQuestion, i, totalNum);
                    totalScore = totalScore.add(resultScore);
                    answerResult.setResultScore(resultScore);
                } else {
                    answerResult.setIsRight(false);
                    answerResult.setResultScore(new BigDecimal(0));
                }
            }
            BigDecimal totalScoreRate;
            BigDecimal totalResultScore;
            // Without per-blank scores, the rate is right/total to 4 places. For example, 2 of 3
            // right with a score of 10 gives rate 0.6667 and a total of about 6.667, rather than
            // the sum of the 3.33 shares.
            if (scoredQuestion.getAnswerScores() == null) {
                totalScoreRate = new BigDecimal(rightNum).divide(new BigDecimal(totalNum), 4,
                        RoundingMode.HALF_UP);
                totalResultScore = scoredQuestion.getScore().multiply(totalScoreRate);
            } else {
                // With per-blank scores, the total is their sum and the rate is sum/score. For
                // example, scores 2, 3 and 5 out of 10 with the first two right give a total of 5
                // and rate 0.5000.
                totalResultScore = totalScore;
                totalScoreRate = totalResultScore.divide(scoredQuestion.getScore(), 4, RoundingMode.HALF_UP);
            }

            questionResult.setTotalIsRight(rightNum == totalNum);
            questionResult.setTotalResultScore(totalResultScore);
            questionResult.setTotalScoreRate(totalScoreRate);
        }
    }

    /**
     * Returns the configured score for blank index, or an even split to 2 decimals. For example,
     * 10 over 3 blanks gives 3.33.
     */
    private BigDecimal calcScore(ScoredQuestion scoredQuestion, int index, int totalIndex) {
        if (scoredQuestion.getAnswerScores() != null) {
            return scoredQuestion.getAnswerScores().get(index);
        }

        return scoredQuestion.getScore().divide(new BigDecimal(totalIndex), 2, RoundingMode.HALF_UP);
    }

    @Override
    public void review(QuestionDTO questionDTO, QuestionResult questionResult) {
        if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
            return;
        }
        List<AnswerResult> answerResults = CollectionUtils.getLast(questionResult.getBugfixs());
        int totalNum = questionDTO.getAnswers().size();
        //没空的时候，此处做兼容
        if (CollectionUtils.isEmpty(answerResults)) {
            for (int i = 0; i < totalNum; i++) {
                AnswerResult answerResult = new AnswerResult();
                answerResult.setMyAnswer("");
                answerResults.add(answerResult);
            }
        }
        if (Boolean.TRUE.equals(questionDTO.getSubjective())) {  //填空主观题，顺利通过没有规则
            // For a subjective question no pass rule exists, so the result stays null (undecided)
            // unless some entry is blank.
            questionResult.setIsPassedFix(null);
            //但是空白答案答案除外
            Boolean hasNull = answerResults.stream().anyMatch(v -> StringUtils.isBlank(v.getMyAnswer()));
            if(hasNull){
                questionResult.setIsPassedFix(false);
            }
        } else {   //填空选择题
            // Entries are matched to the key by position. The round then passes only if every
            // entry in it is marked right.
            for (int i = 0; i < questionDTO.getAnswers().size(); i++) {
                Answer answer = questionDTO.getAnswers().get(i);
                AnswerResult answerResult = answerResults.get(i);
                boolean isRight = SymbolUtils.equals(answer.getAnswerContent(), answerResult.getMyAnswer());
                answerResult.setIsRight(isRight);
            }

            boolean isPassedFix = answerResults.stream().allMatch(v -> Boolean.TRUE.equals(v.getIsRight()));
            questionResult.setIsPassedFix(isPassedFix);
        }
    }
}
