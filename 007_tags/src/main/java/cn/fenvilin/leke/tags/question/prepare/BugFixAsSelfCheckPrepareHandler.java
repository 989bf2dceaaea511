/*
 * Sets the answer area to the first answer results only when no area is set yet; an existing area
 * is kept as it is.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.model.question.QuestionResult;

public class BugFixAsSelfCheckPrepareHandler extends PrepareHandler {

	@Override
	protected void doHandle(QuestionResult questionResult) {
		if (questionResult.getAnswerArea() == null) {
			questionResult.setAnswerArea(questionResult.getAnswerResults());
		}
	}
}
