package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

/**
 * 每个题目是否正确.
 * 缺陷内容很简单，只输出结果
 */
public interface QuestionCheck {
    /**
     * 计算每个题目整体是否正确与总分，并且计算每道小题是否正确与小题分
     *
     * @param questionDTO   原始题目
     * @param questionResult 结果题目
     * @param scoredQuestion
     */
    void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion);


    /**
     * 计算修正的小题每小题是否正确,以及修正全题是否正确;
     * 母题是已经经过check后的数据
     * @param questionDTO 
     * @param questionResult
     */
    void review(QuestionDTO questionDTO, QuestionResult questionResult);
}
