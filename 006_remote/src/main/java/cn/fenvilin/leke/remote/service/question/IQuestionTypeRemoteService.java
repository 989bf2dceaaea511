/*
 * Reads question types remotely: grouped per subject in a map keyed by String, filtered by one
 * subject id, or as one flat list.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.QuestionType;

import java.util.List;
import java.util.Map;

public interface IQuestionTypeRemoteService {

    /**
     * 查询所有科目下的题型信息
     * @return
     */
    Map<String,List<QuestionType>> findAllSubjectQuestionTypeMap();

    /**
     * 查询科目题型
     * @param subjectId
     * @return
     */
    List<QuestionType> findQuestionTypesBySubjectId(Long subjectId);

    /**
     * 查询所有题型
     * @return
     */
    List<QuestionType> findAllQuestionTypes();
}
