/*
 * Runs PrepareHandlerAdapter.doPrepare in each Mode and checks which list becomes the answer area
 * and which lists become the answer records. The result helper builds the fixture, varying whether
 * the first answer was right and whether the last correction is right. answers turns alternating
 * text and right-flag pairs into AnswerResult lists, and myAnswers reads the texts back for
 * comparison.
 */
package cn.fenvilin.leke.tags.question.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.prepare.PrepareHandler.Mode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * What each mode shows as the answer area and the answer record of a two-blank question: first
 * answered [a right, b wrong], then corrected twice, [a, c] and [a, d].
 */
public class PrepareHandlerAdapterTest {

	@Test
	public void workAndCorrectShowTheAnswersAsGiven() {
		// In these three modes the answer results list itself, the same instance, becomes the
		// area, and records stay null.
		for (Mode mode : new Mode[] { Mode.Work, Mode.Correct, Mode.BugFixAsSelfCheck }) {
			QuestionResult result = result(null, null);
			PrepareHandlerAdapter.doPrepare(mode, result);
			assertSame(result.getAnswerResults(), result.getAnswerArea());
			assertNull(result.getAnswerRecords());
		}
		// In BugFixAsSelfCheck, an area that is already set is kept rather than replaced.
		QuestionResult selfCheck = result(null, null);
		List<AnswerResult> area = answers("x", null);
		selfCheck.setAnswerArea(area);
		PrepareHandlerAdapter.doPrepare(Mode.BugFixAsSelfCheck, selfCheck);
		assertSame(area, selfCheck.getAnswerArea());
	}

	@Test
	public void viewAndReviewShowTheLatestCorrectionAndTheEarlierOnesAsRecords() {
		// With a wrong first answer and two corrections, View shows the last correction [a, d] as
		// the area.
		QuestionResult view = result(null, true);
		PrepareHandlerAdapter.doPrepare(Mode.View, view);
		assertSame(view.getBugfixs().get(1), view.getAnswerArea());
		assertEquals("d", view.getAnswerArea().get(1).getMyAnswer());
		// 订正内容带上首次作答的对错
		assertEquals(Boolean.FALSE, view.getAnswerArea().get(1).getIsRight());
		// Records run oldest first and leave out the correction shown in the area: the first
		// answer, then [a, c].
		assertEquals(Arrays.asList(view.getAnswerResults(), view.getBugfixs().get(0)), view.getAnswerRecords());

		QuestionResult review = result(null, true);
		// Review shows the same last correction but keeps its own right flag, so d stays TRUE,
		// unlike View, which showed b's FALSE.
		PrepareHandlerAdapter.doPrepare(Mode.Review, review);
		assertSame(review.getBugfixs().get(1), review.getAnswerArea());
		assertEquals(Boolean.TRUE, review.getAnswerArea().get(1).getIsRight());
		assertEquals(2, review.getAnswerRecords().size());

		// When the first answer was right, these four modes show the original answers and pass the
		// bugfixs list itself as the records.
		for (Mode mode : new Mode[] { Mode.View, Mode.Review, Mode.BugFix, Mode.BugFixAsTemp }) {
			QuestionResult right = result(true, true);
			PrepareHandlerAdapter.doPrepare(mode, right);
			assertSame(right.getAnswerResults(), right.getAnswerArea());
			assertSame(right.getBugfixs(), right.getAnswerRecords());
		}
	}

	@Test
	public void bugFixKeepsOnlyTheRightAnswersToCorrectAgain() {
		// BugFix keeps the answers of the latest correction that are right and blanks the rest:
		// with d right the area is a, d; with d wrong it is a and an empty string. Records hold
		// all three answers.
		QuestionResult bugFix = result(null, true);
		PrepareHandlerAdapter.doPrepare(Mode.BugFix, bugFix);
		assertEquals(Arrays.asList("a", "d"), myAnswers(bugFix.getAnswerArea()));
		assertEquals(3, bugFix.getAnswerRecords().size());
		bugFix = result(null, false);
		PrepareHandlerAdapter.doPrepare(Mode.BugFix, bugFix);
		assertEquals(Arrays.asList("a", ""), myAnswers(bugFix.getAnswerArea()));

		// Once isPassedFix is true, BugFix acts like View: the last correction is shown as it is,
		// with two records.
		QuestionResult passed = result(null, true);
		passed.setIsPassedFix(true);
		PrepareHandlerAdapter.doPrepare(Mode.BugFix, passed);
		assertSame(passed.getBugfixs().get(1), passed.getAnswerArea());
		assertEquals(2, passed.getAnswerRecords().size());

		QuestionResult temp = result(null, true);
		// BugFixAsTemp blanks the second place even though d is right, giving a and an empty
		// string, with three records.
		PrepareHandlerAdapter.doPrepare(Mode.BugFixAsTemp, temp);
		assertEquals(Arrays.asList("a", ""), myAnswers(temp.getAnswerArea()));
		assertEquals(3, temp.getAnswerRecords().size());

		// 含子题时逐个子题准备
		QuestionResult parent = new QuestionResult();
		// The list overload sets each sub's area, here that sub's own answer results, and leaves
		// the parent's area null.
		parent.setSubs(Arrays.asList(result(null, null), result(null, null)));
		PrepareHandlerAdapter.doPrepare(Mode.Work, Arrays.asList(parent));
		assertNull(parent.getAnswerArea());
		assertSame(parent.getSubs().get(1).getAnswerResults(), parent.getSubs().get(1).getAnswerArea());
	}

	/**
	 * @param totalIsRight whether the first answer was right
	 * @param lastFixRight null: no corrections; otherwise whether d, the latest correction, is right
	 */
	private static QuestionResult result(Boolean totalIsRight, Boolean lastFixRight) {
		QuestionResult result = new QuestionResult();
		result.setTotalIsRight(totalIsRight);
		// The first answer is always [a right, b wrong]; both corrections keep a right and differ
		// only in the second place.
		result.setAnswerResults(answers("a", true, "b", false));
		if (lastFixRight != null) {
			// Corrections are added oldest first: [a, c] with c wrong, then [a, d] with d's flag
			// set to lastFixRight.
			result.setBugfixs(new ArrayList<>(Arrays.asList(answers("a", true, "c", false), answers("a", true, "d", lastFixRight))));
		}
		return result;
	}

	private static List<AnswerResult> answers(Object... answerAndRight) {
		List<AnswerResult> answers = new ArrayList<>();
		// Reads pairs: index i holds the text and i + 1 its right flag, so an odd count throws
		// ArrayIndexOutOfBoundsException; either value may be null.
		for (int i = 0; i < answerAndRight.length; i += 2) {
			AnswerResult answer = new AnswerResult();
			answer.setMyAnswer((String) answerAndRight[i]);
			answer.setIsRight((Boolean) answerAndRight[i + 1]);
			answers.add(answer);
		}
		return answers;
	}

	private static List<String> myAnswers(List<AnswerResult> answers) {
		List<String> myAnswers = new ArrayList<>();
		// Keeps order; a null list passed in throws NullPointerException here.
		answers.forEach(a -> myAnswers.add(a.getMyAnswer()));
		return myAnswers;
	}
}
