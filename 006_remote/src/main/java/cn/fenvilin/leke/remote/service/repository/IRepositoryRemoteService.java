package cn.fenvilin.leke.remote.service.repository;

import cn.fenvilin.leke.model.question.querys.RepositoryQuestionQuery;
import cn.fenvilin.leke.remote.model.common.PageRemote;

/**
 * Remote service for the question bank. Results come back as a page of Long ids, not question
 * objects.
 */
public interface IRepositoryRemoteService {

    /**
     * 描述   查询乐课题库列表
     *
     * @param query
     * @param page
     * @return
     * @exception
     */
    PageRemote<Long> queryLekeQuestions(RepositoryQuestionQuery query, PageRemote<Long> page);
}
