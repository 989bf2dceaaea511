/*
 * Mutable holder for what is needed to render one question of a paper: view mode, paper and
 * question ids, the question DTO, the student's result and the paper's ScoredQuestion entry.
 * PaperBuilderAdapter.buildPaperQuestion fills it and passes it to
 * PaperBuilder.buildPaperQuestion. No setter validates its input, so any field may be null.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

/**
 * 题目 html 构造属性
 */
public class PaperQuestionAttrs {

    /**
     * 视图模式
     */
    private Integer viewMode;
    /**
     * 试卷id
     */
    private Long paperId;
    /**
     * 题目id
     */
    private Long questionId;
    /**
     * 题目dto
     */
    private QuestionDTO questionDTO;
    /**
     * 题目结果
     */
    private QuestionResult questionResult;
    /**
     * 试卷中的题目对象
     */
    private ScoredQuestion scoredQuestion;

    public Integer getViewMode() {
        return viewMode;
    }

    public void setViewMode(Integer viewMode) {
        this.viewMode = viewMode;
    }

    public Long getPaperId() {
        return paperId;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * Holds whatever result the adapter's caller supplied; it is not looked up from the paper.
     */
    public QuestionResult getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(QuestionResult questionResult) {
        this.questionResult = questionResult;
    }

    public QuestionDTO getQuestionDTO() {
        return questionDTO;
    }

    public void setQuestionDTO(QuestionDTO questionDTO) {
        this.questionDTO = questionDTO;
    }

    /**
     * Filled from a search of the paper's groups, so it is null when the question id is not in the
     * paper.
     */
    public ScoredQuestion getScoredQuestion() {
        return scoredQuestion;
    }

    public void setScoredQuestion(ScoredQuestion scoredQuestion) {
        this.scoredQuestion = scoredQuestion;
    }
}
