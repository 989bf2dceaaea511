/*
 * Checks QuestionResultRender.doRender on stored answers for seed questions 702, 704 and 705,
 * clearing their QuestionContext cache first. The answers list comes from
 * QuestionCheckAdapterTest, and result wraps it with a question id.
 */
package cn.fenvilin.leke.tags.question.render;

import static cn.fenvilin.leke.tags.question.check.QuestionCheckAdapterTest.answers;
import static org.junit.Assert.assertEquals;

import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.model.question.QuestionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A student's answer in short form: the option marks of a choice, the blanks joined, "--" for none.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:tags-test.xml")
public class QuestionResultRenderTest {

	@Test
	public void choiceMarksBlanksJoinedOrNone() {
		// There is no @Before here, so each test clears the cache for exactly the ids it reads.
		QuestionContext.deleteCache(702L);
		QuestionContext.deleteCache(704L);
		// 702 多选：选了第一、第三项
		assertEquals("A；C", QuestionResultRender.doRender(result(702L, "7021", "7023")));
		// 704 填空
		assertEquals("3.14；5", QuestionResultRender.doRender(result(704L, "3.14", "5")));
		// With no answers at all, doRender returns NULL_VIEW rather than an empty string.
		assertEquals(QuestionResultRender.NULL_VIEW, QuestionResultRender.doRender(result(704L)));
	}

	@Test
	public void answersShowAsTextAndMissingPunctuationAsNone() {
		// The expected 705 text is the stem with the one answered mark placed in a span, and
		// nothing placed where the marks are unanswered.
		QuestionContext.deleteCache(704L);
		QuestionContext.deleteCache(705L);
		// 704 填空：作答中的标记按字面显示
		assertEquals("&lt;b&gt;x&lt;/b&gt;；5", QuestionResultRender.doRender(result(704L, "<b>x</b>", "5")));
		// 705 标点：三个空只存了第一个的作答
		assertEquals("给下面的句子加上标点符号：老师说<span class=\"punctuate-answer\" title=\"：\">：</span>同学们明天我们去春游",
				QuestionResultRender.doRender(result(705L, "：")));
	}

	/**
	 * Builds a bare result on which only the question id and the answer results are set.
	 */
	private static QuestionResult result(Long questionId, String... myAnswers) {
		QuestionResult result = new QuestionResult();
		result.setQuestionId(questionId);
		result.setAnswerResults(answers(myAnswers));
		return result;
	}
}
