/*
 * Shows the current answer results directly as the answer area; the correction records are not
 * touched.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.model.question.QuestionResult;

public class WorkPrepareHandler extends PrepareHandler {

	@Override
	protected void doHandle(QuestionResult questionResult) {
		questionResult.setAnswerArea(questionResult.getAnswerResults());
	}
}
