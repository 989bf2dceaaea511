/*
 * Base for the mode-specific preparation of a question result before display. doPrepare runs a
 * subclass's doHandle on the question itself when it has no sub-questions, and on each
 * sub-question otherwise, never on both. The helpers let subclasses copy correctness from the
 * current answers into a correction list, either in place or as new objects.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PrepareHandler {
	
	
	public void doPrepare(QuestionResult questionResult) {
		if (CollectionUtils.isEmpty(questionResult.getSubs())) {
			doHandle(questionResult);
		} else {
			for (QuestionResult sub : questionResult.getSubs()) {
				doHandle(sub);
			}
		}
		
	}
	
	
	protected abstract void doHandle(QuestionResult questionResult);
	
	
	
	/**
	 * Keeps list order, one string per answer, so index i matches answer i.
	 */
	protected List<String> parseAnswerResultList(List<AnswerResult> answerResultList) {
		List<String> list = new ArrayList<String>();
		AnswerResult answerResult;
		for (int i = 0; i < answerResultList.size(); i++) {
			answerResult = answerResultList.get(i);
			list.add(answerResult.getMyAnswer());
		}
		return list;
	}
	
	/**
	 * 合并正确信息到订正
	 * 
	 * @param bugfixs 订正情况
	 * @param answers 当前作答
	 */
	protected void mergeCorrectInfo(List<AnswerResult> bugfixs, List<AnswerResult> answers) {
		// Changes the given bugfix objects in place, so callers see the change through any list
		// that holds them; only the flag and the score are copied, and the bugfix text stays.
		if (CollectionUtils.isEmpty(bugfixs) || CollectionUtils.isEmpty(answers)) {
        	return;
        }
        // 当前新答案与题目结果不匹配(子题目改变)
        if (bugfixs.size() != answers.size()) {
        	return;
        }
        // 克隆原始的正确情况
        for (int i = 0; i < bugfixs.size(); i++) {
            AnswerResult bugfix = bugfixs.get(i);
            AnswerResult answer = answers.get(i);
            bugfix.setIsRight(answer.getIsRight());
            bugfix.setResultScore(answer.getResultScore());
        }
    }
	
	/**
	 * 克隆正确信息
	 * 
	 * @param answers 当前答案信息
	 */
	protected List<AnswerResult> cloneCorrectInfo(List<AnswerResult> answers) {
        // Builds new AnswerResult objects, so the source answers stay unchanged; wrong answers get
        // empty text, so only right answers appear prefilled.
        if (CollectionUtils.isEmpty(answers)) {
            return Collections.emptyList();
        }
        List<AnswerResult> bugfixs = new ArrayList<>();
        // 克隆原始的正确情况
        for (int i = 0; i < answers.size(); i++) {
            AnswerResult answer = answers.get(i);
            AnswerResult bugfix = new AnswerResult();
            if (Boolean.TRUE.equals(answer.getIsRight())) {
                bugfix.setMyAnswer(answer.getMyAnswer());
            } else {
                bugfix.setMyAnswer("");
            }
            bugfix.setIsRight(answer.getIsRight());
            bugfix.setResultScore(answer.getResultScore());
            bugfixs.add(bugfix);
        }
        return bugfixs;
    }
	
	
	/**
	 * Each value is mapped to exactly one handler in PrepareHandlerAdapter.
	 */
	public enum Mode {
		/** 预览模式 */
		View,
		/** 作答模式,无缓存 */
		Work,
		/** 订正模式,真缓存 */
		Correct,
		/** 订正模式,真缓存 */
		BugFix,
		/** 订正模式,假缓存 */
		BugFixAsTemp,
		/** 订正模式,只有第一次才有缓存 */
		BugFixAsSelfCheck,
		/** 批阅模式,真缓存 */
		Review,
	}

}
