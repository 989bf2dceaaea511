/*
 * Prepares a question for correction mode from its stored corrections. A fully right question
 * shows its first results, with the corrections as records. A passed correction shows the latest
 * correction, with earlier attempts as history. Otherwise a new answer area is built from the
 * first results: each slot takes a right answer from the first attempt or, failing that, from the
 * latest correction, and every attempt is kept as a record.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BugFixPrepareHandler extends PrepareHandler {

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
				// 通过时,确保获取最新订正情况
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
			// 获取最近一次,以此为基准进行复制
			List<AnswerResult> bugfixs = CollectionUtils.getLast(questionResult.getBugfixs());
			// The latest correction is the fallback for sub-answers that the first attempt got
			// wrong; cloneCorrectInfo also accepts a null fallback.
			questionResult.setAnswerArea(cloneCorrectInfo(questionResult.getAnswerResults(), bugfixs));
			List<List<AnswerResult>> answerRecords = new ArrayList<>();
			// 第一次
			answerRecords.add(questionResult.getAnswerResults());
			// 其它,包括本次的作答记录
			if (questionResult.getBugfixs() != null) {
				answerRecords.addAll(questionResult.getBugfixs());
			}
			questionResult.setAnswerRecords(answerRecords);
		}
	}
	
	/**
	 * 克隆正确信息
	 * 
	 * @param answers 当前答案信息
	 * @param prevBugfixs 前一次答案信息
	 */
	protected List<AnswerResult> cloneCorrectInfo(List<AnswerResult> answers, List<AnswerResult> prevBugfixs) {
        if (CollectionUtils.isEmpty(answers)) {
            // Returns an immutable empty list when there are no answers, so no area is built from
            // nothing.
            return Collections.emptyList();
        }
        List<AnswerResult> bugfixs = new ArrayList<>();
        // 当前新答案与题目结果不匹配(子题目改变)
        if (prevBugfixs != null && prevBugfixs.size() != answers.size()) {
        	// When the counts differ the indices no longer line up, so the previous correction is
        	// ignored and only the first attempt's right answers are kept.
        	prevBugfixs = null;
        }
        // 克隆原始的正确情况
        for (int i = 0; i < answers.size(); i++) {
            AnswerResult answer = answers.get(i);
            AnswerResult prevBugFix = prevBugfixs != null ? prevBugfixs.get(i) : null;
            AnswerResult bugfix = new AnswerResult();
            // Answer text is chosen per slot: the first attempt's text if it was right, else the
            // previous correction's text if that was right, else empty. For example, a wrong first
            // answer with a right previous correction takes the correction's text. The flag and
            // the score always come from the first attempt.
            if (Boolean.TRUE.equals(answer.getIsRight())) {
                bugfix.setMyAnswer(answer.getMyAnswer());
            } else if (prevBugFix != null && Boolean.TRUE.equals(prevBugFix.getIsRight())) {
                bugfix.setMyAnswer(prevBugFix.getMyAnswer());
            } else {
                bugfix.setMyAnswer("");
            }
            bugfix.setIsRight(answer.getIsRight());
            bugfix.setResultScore(answer.getResultScore());
            bugfixs.add(bugfix);
        }
        return bugfixs;
    }
}
