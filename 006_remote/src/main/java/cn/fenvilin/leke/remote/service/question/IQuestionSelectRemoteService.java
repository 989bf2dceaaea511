/*
 * Selects question ids remotely from a QuestionSelectQuery, returning ids rather than question
 * objects.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.querys.QuestionSelectQuery;

import java.util.List;

public interface IQuestionSelectRemoteService {

    /**
     * 随机筛选出符合条件的试题ID
     *
     * @param questionSelectQuery
     * @return
     */
    List<Long> queryRandomQuestionIds(QuestionSelectQuery questionSelectQuery);

    /**
     * Takes the same query type as the random pick, but returns homework ids.
     */
    List<Long> queryHomeworkQuestionIds(QuestionSelectQuery query);
}
