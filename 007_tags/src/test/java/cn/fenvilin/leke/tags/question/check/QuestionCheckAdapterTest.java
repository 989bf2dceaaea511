/*
 * Grades seed questions 701 to 706 through QuestionCheckAdapter.check and compares the right flag,
 * total score and score rate written onto the QuestionResult. setUp calls
 * QuestionContext.deleteCache for every id before each test. The check helper builds the result
 * and the ScoredQuestion, assertGraded compares the totals as plain strings, and answers is shared
 * with the other tag tests.
 */
package cn.fenvilin.leke.tags.question.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Auto-grading of the seed questions 701-706 by template, as a paper's answers are graded.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:tags-test.xml")
public class QuestionCheckAdapterTest {

	@Before
	public void setUp() {
		// Covers ids 701 to 706 inclusive; a new seed question used below needs to be added to
		// this range.
		for (long id = 701; id <= 706; id++) {
			QuestionContext.deleteCache(id);
		}
	}

	@Test
	public void choicesAreAllOrNothingButAnIncompleteMultipleChoiceGetsHalf() {
		// Single answer: value 7011 scores the full 3 at rate 1, and 7013 scores 0 and is not
		// right.
		assertGraded(check(701, 3, null, "7011"), true, "3", "1");
		assertGraded(check(701, 3, null, "7013"), false, "0", "0");
		assertGraded(check(703, 2, null, "7031"), true, "2", "1");
		// Question 702 takes several answers: 7023 with 7021 scores all 4; 7021 alone scores half,
		// 2.0 at rate 0.5, and is not right; 7021 with 7022 scores 0.
		assertGraded(check(702, 4, null, "7023", "7021"), true, "4", "1");
		assertGraded(check(702, 4, null, "7021"), false, "2.0", "0.5");
		assertGraded(check(702, 4, null, "7021", "7022"), false, "0", "0");
	}

	@Test
	public void fillBlankIgnoresFullWidthAndScoresEachBlank() {
		// Blank scores of 2 and 4 are given per blank; the full-width digits and the spaces around
		// ５ still match, so both blanks are right, giving 6 at rate 1.0000.
		QuestionResult result = check(704, 6, Arrays.asList(new BigDecimal(2), new BigDecimal(4)), "３．１４", " ５ ");
		assertGraded(result, true, "6", "1.0000");
		// The ideographic stop in 3。14 still matches, but 6 does not, so only the first blank's 2
		// points count: 2 of 6 gives rate 0.3333.
		result = check(704, 6, Arrays.asList(new BigDecimal(2), new BigDecimal(4)), "3。14", "6");
		assertGraded(result, false, "2", "0.3333");
		assertEquals(Boolean.TRUE, result.getAnswerResults().get(0).getIsRight());
		assertEquals(Boolean.FALSE, result.getAnswerResults().get(1).getIsRight());
		// 未给每空分值时按空数均分
		assertGraded(check(704, 6, null, "3.14", ""), false, "3.0000", "0.5000");
	}

	@Test
	public void punctuateScoresTheShareOfRightMarks() {
		// Three marks worth 3 in total: all right gives 3.0000. With ：，！ two marks match, and the
		// score fits the rounded rate times the total: 0.6667 × 3 = 2.0001.
		assertGraded(check(705, 3, null, ":", ",", "."), true, "3.0000", "1.0000");
		QuestionResult result = check(705, 3, null, "：", "，", "！");
		assertGraded(result, false, "2.0001", "0.6667");

		// The correction goes in bugfixs; review grades it against 705 and sets isPassedFix, true
		// here because the full-width ：，。 count as the same marks as :,.
		result.setBugfixs(new ArrayList<>(Arrays.asList(answers("：", "，", "。"))));
		QuestionCheckAdapter.review(705L, result);
		assertEquals(Boolean.TRUE, result.getIsPassedFix());

		// 只存了第一个空的作答：其余空按未作答判分，订正同样
		result = check(705, 3, null, "：");
		// One mark of three matches: rate 0.3333, score 0.3333 × 3 = 0.9999, and the one-answer
		// correction likewise does not pass review.
		assertGraded(result, false, "0.9999", "0.3333");
		result.setBugfixs(new ArrayList<>(Arrays.asList(answers("："))));
		QuestionCheckAdapter.review(705L, result);
		assertEquals(Boolean.FALSE, result.getIsPassedFix());
	}

	@Test
	public void aBlankAnswerIsWrongAndAWrittenOneWaitsForTheTeacher() {
		// For 706, no answer and a whitespace-only answer both score 0 and are not right; a
		// written answer leaves the right flag and score null, so assertGraded cannot be used for
		// it.
		assertGraded(check(706, 8, null), false, "0", "0");
		assertGraded(check(706, 8, null, "  "), false, "0", "0");
		QuestionResult written = check(706, 8, null, "x = 5");
		assertNull(written.getTotalIsRight());
		assertNull(written.getTotalResultScore());
		// 单选无作答同样零分
		assertGraded(check(701, 3, null), false, "0", "0");
	}

	/**
	 * Builds a result from myAnswers and a ScoredQuestion worth score, where a null answerScores
	 * means no per-answer scores; check writes the totals into that same result, which is
	 * returned.
	 */
	private static QuestionResult check(long questionId, int score, List<BigDecimal> answerScores, String... myAnswers) {
		QuestionResult result = new QuestionResult();
		result.setAnswerResults(answers(myAnswers));
		ScoredQuestion scored = new ScoredQuestion();
		scored.setScore(new BigDecimal(score));
		scored.setAnswerScores(answerScores);
		QuestionCheckAdapter.check(questionId, result, scored);
		return result;
	}

	/**
	 * Answer results holding these answers, in order (also used by the other tag tests).
	 */
	public static List<AnswerResult> answers(String... myAnswers) {
		List<AnswerResult> answers = new ArrayList<>();
		// A null entry is kept as an answer with a null myAnswer, which the sheet tests use for
		// unwritten answers.
		for (String myAnswer : myAnswers) {
			AnswerResult answer = new AnswerResult();
			answer.setMyAnswer(myAnswer);
			answers.add(answer);
		}
		return answers;
	}

	/**
	 * Compares via toPlainString, so scale matters: "3.0000" and "3" differ; a null score or rate
	 * ends in NullPointerException rather than an assertion failure.
	 */
	private static void assertGraded(QuestionResult result, boolean right, String score, String rate) {
		assertEquals(right, result.getTotalIsRight());
		assertEquals(score, result.getTotalResultScore().toPlainString());
		assertEquals(rate, result.getTotalScoreRate().toPlainString());
	}
}
