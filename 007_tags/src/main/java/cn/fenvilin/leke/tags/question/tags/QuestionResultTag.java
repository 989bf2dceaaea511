/*
 * Extends the question tag for viewing answered questions. It adds result-display flags and the
 * student's QuestionResult to the attributes that the parent hands to its builder, and it looks up
 * builders under the "qb_r_" bean prefix instead of the parent's "qb_" prefix. The parent's
 * doEndTag calls both overrides, first the attributes and then the builder. A page must therefore
 * set these attributes through the setters before the tag closes.
 */
package cn.fenvilin.leke.tags.question.tags;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.builder.QuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuestionResultTag extends QuestionTag {

    private static final long serialVersionUID = 5522082727704141089L;

    private static Logger logger = LoggerFactory
            .getLogger(QuestionResultTag.class);

    /**
     * Passed to the builder as the editable flag; it stays false unless the page sets it.
     */
    private boolean editabled;

    /**
     * 是否显示重新练习？仅主观类题显示
     */
    private boolean showRePractice = false;

    /**
     * 查看做题结果时在题干上方显示本题得分、满分、错题纠错（小类或大类不一致）；答案——标准答案，解析——标准解析
     * <p>
     * 客观类显示正误对错；主观类不显示正误对错
     * </p>
     */
    private boolean showResultScore = false;

    /**
     * 显示得分、满分、错题纠错，客观题显示正误，仅重新练习显示
     */
    private boolean showResult = false;

    /**
     * 显示我有疑惑按钮
     */
    private boolean showDoubtButton = false;

    /**
     * The answer record for this question is passed to the builder as it is, and it stays null if
     * the page never sets it.
     */
    private QuestionResult questionResult;

    @Override
    protected QuestionTagAttrs buildQuestionTagAttrs() {
        // Starting from the parent's attributes keeps the question id and every base display flag,
        // and the result-specific fields are then added on top of them.
        QuestionTagAttrs attrs = super.buildQuestionTagAttrs();
        attrs.setEditabled(this.editabled);
        attrs.setShowRePractice(this.showRePractice);
        attrs.setShowResultScore(this.showResultScore);
        attrs.setShowResult(this.showResult);
        attrs.setShowDoubtButton(this.showDoubtButton);
        attrs.setQuestionResult(this.questionResult);
        return attrs;
    }

    public boolean isEditabled() {
        return editabled;
    }

    public void setEditabled(boolean editabled) {
        this.editabled = editabled;
    }

    public boolean isShowRePractice() {
        return showRePractice;
    }

    public void setShowRePractice(boolean showRePractice) {
        this.showRePractice = showRePractice;
    }

    @Override
    public QuestionBuilder getQuestionBuilder(QuestionDTO question){
        String template = question.getTemplate();
        // Each template needs its own result builder bean: a question whose template is "fill"
        // resolves to the bean "qb_r_fill" in the Spring context.
        QuestionBuilder qbr = (QuestionBuilder) SpringContextHolder.getBean("qb_r_"+ template);
        // A null lookup is logged and turned into a LekeRuntimeException, so doEndTag stops with
        // the bean name in the message instead of calling build on null.
        if (qbr == null) {
            logger.error("Question builder qb_r_" + template
                    + " is not exist.");
            throw new LekeRuntimeException("Question builder qb_r_" + template
                    + " is not exist.");
        }
        return qbr;
    }

    public boolean isShowResultScore() {
        return showResultScore;
    }

    public void setShowResultScore(boolean showResultScore) {
        this.showResultScore = showResultScore;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public boolean isShowDoubtButton() {
        return showDoubtButton;
    }

    public void setShowDoubtButton(boolean showDoubtButton) {
        this.showDoubtButton = showDoubtButton;
    }

    public QuestionResult getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(QuestionResult questionResult) {
        this.questionResult = questionResult;
    }
}
