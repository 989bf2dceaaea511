/*
 * Single remote write that saves a paper section structure from a list of question ids plus a
 * section.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.QuestionSection;

import java.util.List;

public interface IQuestionSectionRemoteService {

    /**
     *  保存组卷结构
     * @param questions
     * @param questionSection
     */
    void addQuestionSection(List<Long> questions, QuestionSection questionSection);
}
