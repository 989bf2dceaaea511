/*
 * Builds a parent question with a stem and one sub-question that holds one correct answer, then
 * maps it with JsonQuestion.mapper. The test checks that the stem text carries over, that the
 * parent's analysis and answers stay null, and that the sub keeps its parent id and its answer's
 * text and flag.
 */
package cn.fenvilin.leke.core.business.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionStem;

import java.util.Arrays;

import org.junit.Test;

/**
 * A question with answers and a sub-question turned into the export shape.
 */
public class JsonQuestionTest {

	@Test
	public void mapsStemAnswersAndSubs() {
		QuestionStem stem = new QuestionStem();
		stem.setStemContent("1+1=?");
		Answer answer = new Answer();
		answer.setAnswerId(7L);
		answer.setAnswerContent("2");
		answer.setIsCorrect(true);
		QuestionDTO sub = new QuestionDTO();
		sub.setQuestionId(2L);
		sub.setParentId(1L);
		sub.setAnswers(Arrays.asList(answer));
		QuestionDTO question = new QuestionDTO();
		question.setQuestionId(1L);
		question.setTemplate("BigQue");
		question.setStem(stem);
		question.setSubs(Arrays.asList(sub));

		JsonQuestion json = JsonQuestion.mapper(question);

		assertEquals("1+1=?", json.getStemContent());
		assertNull(json.getAnalysisContent());
		// The parent had no answers set, and the mapped list is null rather than empty.
		assertNull(json.getAnswers());
		JsonQuestion jsonSub = json.getSubs().get(0);
		// This is 1, the parent's question id, set on the sub at construction.
		assertEquals(Long.valueOf(1), jsonSub.getParentId());
		assertEquals("2", jsonSub.getAnswers().get(0).getAnswerContent());
		assertEquals(Boolean.TRUE, jsonSub.getAnswers().get(0).getIsCorrect());
	}
}
