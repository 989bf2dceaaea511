/*
 * Builds answer-sheet HTML through AnswerSheetBuilderAdapter.build from an AnswerSheetAttrs
 * holding a QuestionDTO, a ScoredQuestion worth 5 and a QuestionResult, then checks fragments of
 * that HTML. It covers blank numbering past twenty, literal display of student text, inputs for
 * empty answers, markers when the subjective flag is null, and Element wrapping. The helpers
 * question, result and build fill those parts, with viewMode passed as a plain number.
 */
package cn.fenvilin.leke.tags.question.sheet;

import static cn.fenvilin.leke.tags.question.check.QuestionCheckAdapterTest.answers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.CorrectComment;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.helper.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AnswerSheetBuilderAdapterTest {

	@Test
	public void fillBlanksPastTheTwentiethAreNumberedFromOne() {
		QuestionDTO question = new QuestionDTO();
		question.setQuestionId(1L);
		question.setTemplate("FillBlank");
		question.setHasSub(false);
		question.setSubjective(false);
		question.setAnswers(new ArrayList<>());
		// There are 21 correct blanks: blanks 1 to 20 use circled numerals, and the 21st falls
		// back to the plain digits "21".
		for (int i = 0; i < 21; i++) {
			Answer answer = new Answer();
			answer.setAnswerContent("word" + i);
			answer.setIsCorrect(true);
			question.getAnswers().add(answer);
		}
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setQuestionDTO(question);
		// This attrs has neither a result nor a ScoredQuestion, unlike the ones made by the build
		// helper.
		attrs.setSequence(1);
		String html = AnswerSheetBuilderAdapter.build(attrs);
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">①</span>"));
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">⑳</span>"));
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">21</span>"));
	}

	@Test
	public void studentTextShowsLiterallyAndEmptyAnswersRender() {
		// 订正：留空的空显示空输入框，作答和答题记录里的文字按字面显示
		QuestionDTO punctuate = question("Punctuate", false, "：", "$");
		punctuate.setStem(new QuestionStem());
		// The two ##1## places become the inputs after 老师说 and after 同学们, filled in order from the
		// answer area.
		punctuate.getStem().setStemContent("$$老师说##1##同学们##1##$$");
		// A null first answer renders an empty value, and the second holds $ itself, to check that
		// $ survives as text.
		QuestionResult result = result(answers(null, "$"));
		// One earlier record with markup, shown escaped under 第1次, with its null second mark
		// dropped.
		result.setAnswerRecords(Arrays.asList(answers("<b>x</b>", null)));
		String html = build(punctuate, 102, result);
		assertTrue(html.contains("老师说<input type=\"text\" class=\"p-punctuate-answer\" value=\"\"/>"));
		assertTrue(html.contains("同学们<input type=\"text\" class=\"p-punctuate-answer\" value=\"$\"/>"));
		assertTrue(html.contains("第1次：</label><div class=\"con\">老师说&lt;b&gt;x&lt;/b&gt;同学们</div>"));
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setQuestionDTO(punctuate);
		attrs.setSequence(1);
		// With showRightAnswer set, the expected mark $ renders in a p-special span.
		attrs.setShowRightAnswer(true);
		assertTrue(AnswerSheetBuilderAdapter.build(attrs).contains("同学们<span class=\"p-special\" title=\"$\">$</span>"));

		// 答题卡作答，未写也未批改
		List<AnswerResult> sheet = answers((String) null);
		// Set on the single null answer; under view mode 201, both Punctuate and FillBlank then
		// render an empty j-essay-answer textarea.
		sheet.get(0).setAnswerSource(4);
		assertTrue(build(punctuate, 201, result(sheet)).contains("<textarea class=\"j-essay-answer\"></textarea>"));
		QuestionDTO fillBlank = question("FillBlank", false, "3.14");
		assertTrue(build(fillBlank, 201, result(sheet)).contains("<textarea class=\"j-essay-answer\"></textarea>"));

		// A subjective Openend with an empty answer also gets the textarea; its record is escaped,
		// and the micro comment becomes a link with its href and an empty body.
		QuestionDTO openend = question("Openend", true, "x = 5");
		result = result(answers((String) null));
		result.setAnswerRecords(Arrays.asList(answers("<b>x</b>")));
		CorrectComment micro = new CorrectComment();
		micro.setType("micro");
		micro.setLink("/micro/1");
		result.setCorrectComments(Arrays.asList(micro));
		html = build(openend, 201, result);
		assertTrue(html.contains("<textarea class=\"j-essay-answer\"></textarea>"));
		assertTrue(html.contains("第1次：</label><div class=\"con\">&lt;b&gt;x&lt;/b&gt;</div>"));
		assertTrue(html.contains("<a href=\"/micro/1\" target=\"_blank\"></a>"));

		// Without answerSource, an unwritten FillBlank in the same mode renders an empty text
		// input instead of the textarea.
		assertTrue(build(fillBlank, 201, result(answers((String) null))).contains("<input type=\"text\" value=\"\" />"));
	}

	@Test
	public void numberAndBlankMarkersShowWithoutSubjectiveFlag() {
		// A null subjective flag must not stop the marks: the number 1、 with anchor que_link_1
		// appears, and no {{ placeholder is left behind.
		QuestionDTO fillBlank = question("FillBlank", null, "3.14");
		String html = build(fillBlank, 111, result(answers("3.14")));
		assertTrue(html.contains("<span class=\"p-answer-no\" id=\"que_link_1\">1、</span>"));
		assertTrue(html.contains("<input type=\"text\" value=\"3.14\" />"));
		assertFalse(html.contains("{{"));
	}

	@Test
	public void wrappedElementTakesFurtherChildren() {
		// wrap returns the new div, so the later append puts i beside a inside the div, not inside
		// a.
		Element div = Element.create("a").text("x").wrap("div").append(Element.create("i"));
		assertEquals("<div><a>x</a><i></i></div>", div.html());
	}

	/**
	 * Every answer is marked correct, and each question has id 1 and no subs.
	 */
	private static QuestionDTO question(String template, Boolean subjective, String... answerContents) {
		QuestionDTO question = new QuestionDTO();
		question.setQuestionId(1L);
		question.setTemplate(template);
		question.setHasSub(false);
		question.setSubjective(subjective);
		question.setAnswers(new ArrayList<>());
		for (String answerContent : answerContents) {
			Answer answer = new Answer();
			answer.setAnswerContent(answerContent);
			answer.setIsCorrect(true);
			question.getAnswers().add(answer);
		}
		return question;
	}

	/**
	 * The same list serves as both area and answer results, graded as not right with score 0.
	 */
	private static QuestionResult result(List<AnswerResult> answerArea) {
		QuestionResult result = new QuestionResult();
		result.setTotalIsRight(false);
		result.setTotalResultScore(BigDecimal.ZERO);
		result.setAnswerArea(answerArea);
		result.setAnswerResults(answerArea);
		return result;
	}

	/**
	 * Score 5 and sequence 1 are fixed here; sequence 1 yields the 1、 number checked above.
	 */
	private static String build(QuestionDTO question, int viewMode, QuestionResult result) {
		ScoredQuestion scored = new ScoredQuestion();
		scored.setScore(new BigDecimal(5));
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setViewMode(viewMode);
		attrs.setQuestionDTO(question);
		attrs.setScoredQuestion(scored);
		attrs.setQuestionResult(result);
		attrs.setSequence(1);
		return AnswerSheetBuilderAdapter.build(attrs);
	}
}
