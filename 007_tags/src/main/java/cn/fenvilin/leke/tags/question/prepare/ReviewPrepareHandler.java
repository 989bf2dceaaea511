/*
 * Prepares a question for review. A fully right question shows its first results, with the
 * corrections as records. Otherwise the latest correction, if there is one, is shown, and the
 * first answer plus the earlier corrections form the records, with no correctness merging.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.ArrayList;
import java.util.List;

public class ReviewPrepareHandler extends PrepareHandler {

	@Override
	protected void doHandle(QuestionResult questionResult) {
		// 已答对,使用最近缓存一次即可
		if (Boolean.TRUE.equals(questionResult.getTotalIsRight())) {
			questionResult.setAnswerArea(questionResult.getAnswerResults());
			questionResult.setAnswerRecords(questionResult.getBugfixs());
		} else {
			// With no corrections, this handler leaves the records as they are.
			if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
				questionResult.setAnswerArea(questionResult.getAnswerResults());
			} else {
				// 使用最新订正情况
				questionResult.setAnswerArea(CollectionUtils.getLast(questionResult.getBugfixs()));
				List<List<AnswerResult>> answerRecords = new ArrayList<>();
				// 第一次
				answerRecords.add(questionResult.getAnswerResults());
				// 其它
				answerRecords.addAll(questionResult.getBugfixs().subList(0, questionResult.getBugfixs().size() - 1));
				questionResult.setAnswerRecords(answerRecords);
			}
		}
	}
}
