/*
 * Prepares a question for a correction mode that builds its answer area from cached attempts. A
 * fully right question shows its first results and keeps the corrections as its records. A passed
 * correction shows the latest correction, with the first answer and the earlier corrections as
 * history. Otherwise the area keeps only the correctness of the first results, and every attempt
 * becomes a record.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.ArrayList;
import java.util.List;

public class BugFixAsTempPrepareHandler extends PrepareHandler {

	@Override
	protected void doHandle(QuestionResult questionResult) {
		// 已答对,使用最近缓存一次即可
		if (Boolean.TRUE.equals(questionResult.getTotalIsRight())) {
			questionResult.setAnswerArea(questionResult.getAnswerResults());
			questionResult.setAnswerRecords(questionResult.getBugfixs());
		} else if (Boolean.TRUE.equals(questionResult.getIsPassedFix())) {
			// 通过验证
			// 通过,需要缓存最近和最远的答题情况
			if (CollectionUtils.isEmpty(questionResult.getBugfixs())) {
				questionResult.setAnswerArea(questionResult.getAnswerResults());
			} else {
				// The last correction becomes the area, so the records hold the first answer plus
				// every correction before it; with corrections [c1, c2] the records are [first,
				// c1].
				questionResult.setAnswerArea(CollectionUtils.getLast(questionResult.getBugfixs()));
				List<List<AnswerResult>> answerRecords = new ArrayList<>();
				// 第一次
				answerRecords.add(questionResult.getAnswerResults());
				// 其它
				answerRecords.addAll(questionResult.getBugfixs().subList(0, questionResult.getBugfixs().size() - 1));
				questionResult.setAnswerRecords(answerRecords);
			}
		} else {
			// 未通过验证
			// 未通过,需要缓存最近一次,同时需要将原始的结果缓存带着
			// 只复制正确信息
			if (questionResult.getAnswerArea() == null) {
				// Without a cached area, a fresh copy is built that keeps the text of right
				// answers only and blanks the wrong ones.
				questionResult.setAnswerArea(cloneCorrectInfo(questionResult.getAnswerResults()));
			} else {
				// A cached area is kept, and only its right flags and scores are overwritten from
				// the first results.
				cloneCorrectInfo(questionResult, questionResult.getAnswerResults());
			}
			List<List<AnswerResult>> answerRecords = new ArrayList<>();
			answerRecords.add(questionResult.getAnswerResults());
			if (questionResult.getBugfixs() != null) {
				answerRecords.addAll(questionResult.getBugfixs());
			}
			questionResult.setAnswerRecords(answerRecords);
		}
	}
	
	/**
	 * 克隆正确信息
	 * 
	 * @param questionResult 原题目答案信息
	 * @param answers 新题目答案信息
	 */
	protected void cloneCorrectInfo(QuestionResult questionResult, List<AnswerResult> answers) {
        if (CollectionUtils.isEmpty(answers)) {
            return;
        }
        List<AnswerResult> bugfixs = questionResult.getAnswerArea();
        // 当前新答案与题目结果不匹配(子题目改变)
        if (bugfixs.size() != answers.size()) {
        	return;
        }
        // 克隆原始的正确情况
        for (int i = 0; i < bugfixs.size(); i++) {
            AnswerResult answer = answers.get(i);
            AnswerResult bugfix = bugfixs.get(i);
            // Only the flag and the score are copied, in place and by index, so the area keeps its
            // own answer text.
            bugfix.setIsRight(answer.getIsRight());
            bugfix.setResultScore(answer.getResultScore());
        }
    }
}
