/*
 * Renders the question, question-result and question-sheet JSP tags into a mock page and checks
 * fragments of the HTML they write. Each test fills a tag's attributes and passes it to render,
 * which gives the tag a new MockPageContext, runs doStartTag and doEndTag, and returns the
 * response text. render keeps that page context in a field, so a test can read the attributes the
 * tag set. Student answers come from answer and results, which grade them through
 * QuestionCheckAdapter before PrepareHandlerAdapter.doPrepare prepares them. setUp clears the
 * question and paper caches before every test, so changes a test makes to the cached DTOs do not
 * carry into the next one.
 */
package cn.fenvilin.leke.tags.question.tags;

import static cn.fenvilin.leke.tags.question.check.QuestionCheckAdapterTest.answers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.base.SubjectContext;
import cn.fenvilin.leke.context.paper.PaperContext;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.paper.QuestionGroup;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.CorrectComment;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.builder.QuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.check.QuestionCheckAdapter;
import cn.fenvilin.leke.tags.question.prepare.PrepareHandler.Mode;
import cn.fenvilin.leke.tags.question.prepare.PrepareHandlerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The question, question result and question sheet tags on a page, over the seed questions 701-712
 * (one of each template) and papers 701 (normal) and 702 (answer sheet).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:tags-test.xml")
public class QuestionTagTest {

	/**
	 * Replaced on every render call; the sheet test reads the tag's paperIsIntact attribute from
	 * it after rendering.
	 */
	private MockPageContext pageContext;

	@Before
	public void setUp() {
		// the locale AuthenticationFilter binds by default
		LocaleContextHolder.setLocale(Locale.CHINA);
		// Covers the twelve seed questions, 701 to 712 inclusive, one per template.
		for (long id = 701; id <= 712; id++) {
			QuestionContext.deleteCache(id);
		}
		// The sheet test marks paper 701 as a draft, so both papers are dropped here and loaded
		// again.
		PaperContext.deleteCache(701L);
		PaperContext.deleteCache(702L);
	}

	@Test
	public void questionTagShowsStemOptionsAndRightAnswerOfEachTemplate() throws Exception {
		// One row per question: its id, then fragments that its HTML must contain when the right
		// answer, explanation and properties are all shown.
		String[][] expected = {
				{ "701", "下列各数中，最小的数是", "<div class=\"a-content\">|-2|</div>", "【正确答案】</label><div>A</div>" },
				{ "702", "结果为正数的有", "type=\"checkbox\" value=\"7022\"", "【正确答案】</label><div>A , C</div>" },
				{ "703", "0 既不是正数", "type=\"radio\" value=\"7032\"", "【正确答案】</label><div>A</div>" },
				{ "704", "圆周率 π 精确到百分位约为<input", "name=\"704_2\"", "<div>3.14 ; 5 ; </div>" },
				{ "705", "老师说<input", "name=\"705_3\"", "title=\"：\">：</span>同学们" },
				{ "706", "解方程：3x - 5 = 10", "j-essay-answer", "<div>x = 5 ; <span style=\"color: red;\">（答案不唯一）</span>" },
				{ "707", "垂直平分线", "<img src='/images/question/segment-ab.png' />", "两弧交于两点" },
				{ "708", "How are you today?", "data-url=\"/media/oral/unit1-greeting.mp3\"", "I'm fine, thank you." },
				{ "709", "y = 2x + b", "value=\"70913\" name=\"7091\"", "【正确答案】</label><div>C</div>" },
				{ "710", "Tom __1__ to school", "<div class=\"a-content\">goes</div>", "【正确答案】</label><div>B</div>" },
				{ "711", "春天来了", "name=\"7112_1\"", "<div>嫩绿 ; </div>" },
				{ "712", "data-url=\"/media/listening/unit3-dialogue.mp3\"", "To the library.", "【正确答案】</label><div>B</div>" } };
		for (String[] row : expected) {
			QuestionTag tag = new QuestionTag();
			tag.setQuestionId(Long.valueOf(row[0]));
			tag.setShowRightAnswer(true);
			tag.setShowExplain(true);
			tag.setShowProperty(true);
			String html = render(tag);
			for (int i = 1; i < row.length; i++) {
				assertTrue(row[0] + ": " + row[i], html.contains(row[i]));
			}
			// No "{{" may be left in the output, as an unfilled template placeholder would leave.
			assertFalse(row[0], html.contains("{{"));
		}
		// Renders without setShowRightAnswer, so the properties block appears but the
		// q-rightanswer block does not.
		QuestionTag tag = new QuestionTag();
		tag.setQuestionId(701L);
		tag.setShowProperty(true);
		String html = render(tag);
		// The expected classification is built from the stage and subject contexts for id 2
		// instead of a fixed string.
		String stageSubject = SchoolStageContext.getSchoolStage(2L).getSchoolStageName() + SubjectContext.getSubject(2L).getSubjectName();
		assertTrue(html.contains("分类：</span><span>" + stageSubject + "</span>"));
		assertTrue(html.contains("<em>数与代数/有理数/有理数的大小比较;</em>"));
		assertFalse(html.contains("q-rightanswer"));

		// The same tag instance is reused with an id that has no seed question. Rendering must
		// throw a LekeRuntimeException whose message names 799, and fail() catches the case where
		// it returns normally.
		tag.setQuestionId(799L);
		try {
			render(tag);
			fail();
		} catch (LekeRuntimeException e) {
			assertTrue(e.getMessage().contains("799"));
		}
	}

	@Test
	public void resultTagShowsRightWrongAndHalfRightAnswers() throws Exception {
		// 701 is worth 3 points; choosing 7011 gives the full 3 points and the all-right mark, and
		// choosing 7012 below gives 0 and the error mark.
		String right = renderResult(answer(701, 3, "7011"));
		assertTrue(right.contains("value=\"7011\" name=\"701\" checked=checked"));
		assertTrue(right.contains("<span class=\"q-result-score\">3</span> 分<i class=\"p-right-all\"></i>"));

		String wrong = renderResult(answer(701, 3, "7012"));
		assertTrue(wrong.contains("value=\"7012\" name=\"701\" checked=checked"));
		assertTrue(wrong.contains("<span class=\"q-result-score\">0</span> 分<i class=\"p-right-error\"></i>"));

		// 702 is worth 4 points and its right answer is A and C. Choosing only 7021 earns half, 4
		// / 2 = 2 points, and the half-right mark.
		String half = renderResult(answer(702, 4, "7021"));
		assertTrue(half.contains("value=\"7021\" checked=checked"));
		assertTrue(half.contains("<span class=\"q-result-score\">2</span> 分<i class=\"p-right-half\"></i>"));

		// 作答内容按字面显示，含 $ 也不例外；答题记录里同样
		QuestionResult punctuate = answer(705, 3, "：", "$", "。");
		// Adds a correction attempt for 705, grades it with review, and prepares it again in View
		// mode. The page must then show the rectify-ok state.
		punctuate.setBugfixs(new ArrayList<>(Arrays.asList(answers("：", "，", "。"))));
		QuestionCheckAdapter.review(705L, punctuate);
		PrepareHandlerAdapter.doPrepare(Mode.View, punctuate);
		String html = renderResult(punctuate);
		assertTrue(html.contains("j-question rectify-ok"));
		// The full-width comma from the correction is written as a numeric character reference in
		// the input value.
		assertTrue(html.contains("name=\"705_2\" value=\"&#65292;\""));
		assertTrue(html.contains("第1次：</label><div class=\"con\">给下面的句子加上标点符号：老师说&#65306;同学们$明天"));
	}

	@Test
	public void resultRendersWithoutSubjectiveFlagCommentTextAnswerOrCorrection() throws Exception {
		// 704 未标明主观与否，答错
		QuestionResult wrong = answer(704, 4, "3", "5");
		// The answers are graded before the flag is cleared, so only rendering sees the null
		// subjective flag. 704 is worth 4 points and its right answer is 3.14 and 5, so "3" and
		// "5" score one blank of two, which is 2 points.
		QuestionDTO question = QuestionContext.getQuestionDTO(704L);
		question.setSubjective(null);
		// The change is written back to the cache so the tag, which loads the question by id, sees
		// it. deleteCache afterwards restores the seed question.
		QuestionContext.updateQuestionToCache(question);
		assertTrue(renderResult(wrong).contains("<span class=\"q-result-score\">2</span> 分"));
		QuestionContext.deleteCache(704L);

		// 706 文字批注没有内容
		QuestionResult commented = answer(706, 5, "x = 5");
		// A text comment with no content must render as an empty pre element instead of failing.
		CorrectComment comment = new CorrectComment();
		comment.setType("text");
		commented.setCorrectComments(Arrays.asList(comment));
		assertTrue(renderResult(commented).contains("<div class=\"comment-area\"><div><pre></pre></div></div>"));

		// 705 第二个空没有作答内容
		assertTrue(renderResult(answer(705, 3, "：", null, "。")).contains("name=\"705_2\" value=\"\""));

		// 主观填空题显示打分工具，批改结果还没有
		QuestionTagAttrs attrs = new QuestionTagAttrs();
		// Calls a builder directly instead of going through a tag. The empty answerResults list
		// stands for a subjective answer that has not been marked yet, so the scoring tool must
		// show.
		attrs.setShowResult(true);
		attrs.setShowCorrectTool(true);
		attrs.setScoredQuestion(new ScoredQuestion());
		attrs.getScoredQuestion().setScore(new BigDecimal(4));
		attrs.setQuestionResult(new QuestionResult());
		attrs.getQuestionResult().setAnswerArea(answers("3.14", "5"));
		attrs.getQuestionResult().setAnswerResults(new ArrayList<>());
		// The question is read again after the cache delete, and subjective is set only on this
		// object, which is passed straight to the builder.
		question = QuestionContext.getQuestionDTO(704L);
		question.setSubjective(true);
		String html = ((QuestionBuilder) SpringContextHolder.getBean("qb_r_FillBlank")).bulidHTML(attrs, question);
		assertTrue(html.contains("name=\"704_2\" value=\"5\""));
		assertTrue(html.contains("<span class=\"j-decision p-fillblank\">"));
	}

	@Test
	public void sheetTagRendersNormalAndAnswerSheetPaperInEachViewMode() throws Exception {
		// Two papers, each rendered in seven view modes, gives fourteen renders, each with the
		// same student data.
		for (long paperId : new long[] { 701, 702 }) {
			PaperDTO paper = PaperContext.getPaperDTO(paperId);
			for (int viewMode : new int[] { 0, 101, 102, 111, 112, 201, 211 }) {
				QuestionSheetTag tag = new QuestionSheetTag();
				tag.setPaperId(paperId);
				tag.setViewMode(viewMode);
				tag.setQuestionResultMap(results(paper));
				tag.setStudentName("李明");
				tag.setStudentScore("45.5");
				tag.setUsedTime(125);
				String html = render(tag);
				String at = paperId + "/" + viewMode + ": ";
				// Read from the page context of the render just above.
				assertEquals(Boolean.TRUE, pageContext.getAttribute("paperIsIntact"));
				assertTrue(at, html.contains("<h1>" + paper.getTitle() + "</h1>"));
				assertTrue(at, html.contains("<span class=\"p-name\">李明</span>"));
				// The seed sheet has 12 questions worth 61 points in all.
				assertTrue(at, html.contains("<span>12题</span>") && html.contains("<span>61分</span>"));
				// usedTime 125 is expected to show as 2 minutes, that is 125 / 60 = 2 with the
				// remainder dropped.
				assertTrue(at, html.contains("用时：</label><span>2分钟</span>"));
				assertTrue(at, html.contains("<dfn>一、选择题</dfn><em>（共9分）</em>"));
				assertTrue(at, html.contains("data-question-id=\"7122\""));
				// The per-digit score spans appear only in view modes 201 and 211.
				assertEquals(at, viewMode == 201 || viewMode == 211, html.contains("<span class=\"score-4\"></span><span class=\"score-5\"></span><span class=\"score-10\"></span>"));
				// The p-card-left layout appears only for paper 702, the answer-sheet paper.
				assertEquals(at, paperId == 702, html.contains("p-card-left"));
				assertFalse(at, html.contains("{{"));
				// results grades 701 as right and 702 as half right, so mode 201 must show both
				// marks.
				if (viewMode == 201) {
					assertTrue(at, html.contains("p-right-all"));
					assertTrue(at, html.contains("p-right-half"));
				}
			}
		}
		// 得分以“得分/总分”给出时，显示得分
		QuestionSheetTag scored = new QuestionSheetTag();
		scored.setPaperId(702L);
		scored.setViewMode(201);
		scored.setQuestionResultMap(results(PaperContext.getPaperDTO(702L)));
		scored.setStudentScore("45.5/61");
		// Only the 45.5 before the slash is drawn, so the spans end before the underline. The
		// total 61 adds nothing there.
		assertTrue(render(scored).contains("<div class=\"m-score\"><span class=\"score-4\"></span><span class=\"score-5\"></span><span class=\"score-10\"></span><span class=\"score-5\"></span><div class=\"underline\">"));
		// The draft is passed as a DTO instead of an id. It renders the not-finished notice and
		// sets paperIsIntact to false.
		PaperDTO draft = PaperContext.getPaperDTO(701L);
		draft.setIsDraft(true);
		QuestionSheetTag tag = new QuestionSheetTag();
		tag.setPaperDTO(draft);
		assertTrue(render(tag).contains("当前试卷还未编辑完成"));
		assertEquals(Boolean.FALSE, pageContext.getAttribute("paperIsIntact"));
	}

	private String render(TagSupport tag) throws Exception {
		MockServletContext servletContext = new MockServletContext();
		MockHttpServletResponse response = new MockHttpServletResponse();
		// UTF-8 lets getContentAsString decode the Chinese text the tags write.
		response.setCharacterEncoding("UTF-8");
		pageContext = new MockPageContext(servletContext, new MockHttpServletRequest(servletContext), response);
		tag.setPageContext(pageContext);
		tag.doStartTag();
		tag.doEndTag();
		// Tabs are removed so the expected fragments do not depend on the templates' indentation.
		return response.getContentAsString().replace("\t", "");
	}

	/**
	 * Turns on the operation, result and score displays that the result assertions look for.
	 */
	private String renderResult(QuestionResult result) throws Exception {
		QuestionResultTag tag = new QuestionResultTag();
		tag.setQuestionId(result.getQuestionId());
		tag.setQuestionResult(result);
		tag.setShowOperate(true);
		tag.setShowResult(true);
		tag.setShowResultScore(true);
		return render(tag);
	}

	/**
	 * The student's answers graded and prepared for display as a page of the app does it.
	 */
	private static QuestionResult answer(long questionId, int score, String... myAnswers) {
		QuestionResult result = new QuestionResult();
		result.setQuestionId(questionId);
		// answers comes from QuestionCheckAdapterTest and turns the strings into answer entries. A
		// null entry is kept, as the 705 case with an empty second blank relies on.
		result.setAnswerResults(answers(myAnswers));
		ScoredQuestion scored = new ScoredQuestion();
		scored.setScore(new BigDecimal(score));
		// The score passed in is the question's full marks. check grades the answers before
		// prepare works on the graded result.
		QuestionCheckAdapter.check(questionId, result, scored);
		PrepareHandlerAdapter.doPrepare(Mode.Work, result);
		return result;
	}

	/**
	 * A student's graded sheet: 701 right, 702 half right, 705 with a correction, the rest
	 * unanswered.
	 */
	private static Map<Long, QuestionResult> results(PaperDTO paper) {
		// Only 701, 702 and 705 have answers; every other question is left unanswered.
		Map<Long, String[]> answers = new HashMap<>();
		answers.put(701L, new String[] { "7011" });
		answers.put(702L, new String[] { "7021" });
		answers.put(705L, new String[] { "：", "$", "。" });
		Map<Long, QuestionResult> results = new HashMap<>();
		for (QuestionGroup group : paper.getDetail().getGroups()) {
			for (ScoredQuestion scored : group.getQuestions()) {
				QuestionDTO question = QuestionContext.getQuestionDTO(scored.getQuestionId());
				QuestionResult result = new QuestionResult();
				result.setQuestionId(scored.getQuestionId());
				// For a question with sub-questions, each sub is graded with no answers against
				// its own ScoredQuestion at the same index.
				if (scored.getHasSub()) {
					result.setSubs(new ArrayList<>());
					for (int i = 0; i < scored.getSubs().size(); i++) {
						QuestionResult sub = new QuestionResult();
						QuestionCheckAdapter.check(question.getSubs().get(i), sub, scored.getSubs().get(i));
						result.getSubs().add(sub);
					}
				} else {
					// getOrDefault gives an empty answer list for questions not in the table.
					result.setAnswerResults(answers(answers.getOrDefault(scored.getQuestionId(), new String[0])));
					QuestionCheckAdapter.check(question, result, scored);
				}
				if (scored.getQuestionId() == 705L) {
					// The correction's last blank is "$", so the page must show it as written.
					result.setBugfixs(new ArrayList<>(Arrays.asList(answers("：", "，", "$"))));
					QuestionCheckAdapter.review(question, result);
				}
				// Every result, including the parents of sub-questions, is prepared in View mode
				// before it is put in the map.
				PrepareHandlerAdapter.doPrepare(Mode.View, result);
				results.put(scored.getQuestionId(), result);
			}
		}
		return results;
	}
}
