package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.SymbolUtils;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 标点题判断
 */
public class PunctuateQuestionCheck implements QuestionCheck {

	/**
	 * Every slot is compared, but only slots with non-empty answer content count toward the total.
	 */
	@Override
	public void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
		// 错误数
		int wrongNum = 0;
		// 总数
		int totalNum = 0;

		int totalIndex = questionDTO.getAnswers().size();

		if (CollectionUtils.isEmpty(questionResult.getAnswerResults())) {
			questionResult.setAnswerResults(new ArrayList<AnswerResult>());
		}
		// Slots without an answer (all of them, or those past a shorter list) get a blank one.
		for (int i = questionResult.getAnswerResults().size(); i < totalIndex; i++) {
			AnswerResult answerResult = new AnswerResult();
			answerResult.setMyAnswer("");
			questionResult.getAnswerResults().add(answerResult);
		}

		for (int i = 0; i < totalIndex; i++) {
			Answer answer = questionDTO.getAnswers().get(i);

			AnswerResult answerResult = questionResult.getAnswerResults().get(i);

			if (SymbolUtils.equals(answer.getAnswerContent(), answerResult.getMyAnswer())) {
				answerResult.setIsRight(true);
				answerResult.setResultScore(calcScore(scoredQuestion, i, totalIndex));
			}
			// Wrong
			else {
				// Any mismatch counts as wrong, including a filled slot whose answer content is
				// empty.
				wrongNum++;

				answerResult.setIsRight(false);
				answerResult.setResultScore(new BigDecimal(0));
			}
			if (!StringUtils.isEmpty(answer.getAnswerContent())) {
				totalNum++;
			}
		}

		int rightNum = totalNum - wrongNum;
		// Because of that, wrongNum can exceed totalNum; the clamp keeps the rate from going
		// negative.
		if (rightNum < 0) {
			rightNum = 0;
		}

		// Example: with 4 slots and one empty answer content, totalNum is 3. One mismatch then
		// gives rate 0.6667, and the total is the score times that rate. With no slot counted the
		// question is right (rightNum == totalNum below), so the rate is 1.
		BigDecimal totalScoreRate = totalNum == 0 ? BigDecimal.ONE.setScale(4) : new BigDecimal(rightNum).divide(new BigDecimal(totalNum), 4, RoundingMode.HALF_UP);

		BigDecimal totalResultScore = scoredQuestion.getScore().multiply(totalScoreRate);

		questionResult.setTotalIsRight(rightNum == totalNum);
		questionResult.setTotalResultScore(totalResultScore);
		questionResult.setTotalScoreRate(totalScoreRate);
	}

	/**
	 * Per-slot scores come only from configured answer scores, else zero. The total ignores them
	 * and uses the rate.
	 */
	private BigDecimal calcScore(ScoredQuestion scoredQuestion, int index, int totalIndex) {
		if (scoredQuestion.getAnswerScores() != null) {
			return scoredQuestion.getAnswerScores().get(index);
		}

		return new BigDecimal(0);
	}

	@Override
	public void review(QuestionDTO questionDTO, QuestionResult questionResult) {
		if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
			return;
		}

		List<AnswerResult> answerResults = CollectionUtils.getLast(questionResult.getBugfixs());
		// An empty latest round is padded in place with blanks and fails outright.
		if (CollectionUtils.isEmpty(answerResults)) {
			int totalNum = questionDTO.getAnswers().size();
			for (int i = 0; i < totalNum; i++) {
				AnswerResult answerResult = new AnswerResult();
				answerResult.setMyAnswer("");
				answerResults.add(answerResult);
			}
			questionResult.setIsPassedFix(false);
			return;
		}
		boolean isPassedFix = true;

		for (int i = 0; i < questionDTO.getAnswers().size(); i++) {
			Answer answer = questionDTO.getAnswers().get(i);
			AnswerResult answerResult = i < answerResults.size() ? answerResults.get(i) : null;

			// Stops at the first mismatch. Entries are matched by position; a round shorter than
			// the answers fails at its first missing entry.
			if (answerResult == null || !SymbolUtils.equals(answer.getAnswerContent(), answerResult.getMyAnswer())) {
				isPassedFix = false;
				break;
			}
		}
		questionResult.setIsPassedFix(isPassedFix);
	}
}
