/*
 * Remote contract exposing one lookup of QuestionTypeRule lists, filtered by stage, subject,
 * seller and catgId together.
 */
package cn.fenvilin.leke.remote.service.homework;

import cn.fenvilin.leke.model.question.QuestionTypeRule;

import java.util.List;

public interface IExerciseSettingRemoteService {
	
	List<QuestionTypeRule> findQuestionTypeRule(Long stageId, Long subjectId,Long sellerId,Long catgId);

}
