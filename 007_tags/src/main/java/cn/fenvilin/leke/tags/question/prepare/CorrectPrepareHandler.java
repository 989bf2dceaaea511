package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.model.question.QuestionResult;

public class CorrectPrepareHandler extends PrepareHandler {

	@Override
	protected void doHandle(QuestionResult questionResult) {
		// Shows the current answer results unchanged; no history is built.
		questionResult.setAnswerArea(questionResult.getAnswerResults());
	}
}
