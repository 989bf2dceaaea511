package cn.fenvilin.leke.tags.question.sheet;

import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.ArrayList;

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
		for (int i = 0; i < 21; i++) {
			Answer answer = new Answer();
			answer.setAnswerContent("word" + i);
			answer.setIsCorrect(true);
			question.getAnswers().add(answer);
		}
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setQuestionDTO(question);
		attrs.setSequence(1);
		String html = AnswerSheetBuilderAdapter.build(attrs);
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">①</span>"));
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">⑳</span>"));
		assertTrue(html.contains("<span class=\"p-fillblank-ord\">21</span>"));
	}
}
