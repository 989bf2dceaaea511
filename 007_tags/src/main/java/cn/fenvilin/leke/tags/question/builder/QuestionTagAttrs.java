/*
 * Holds the display options for one question as a mutable bean: the question's id, sequence label,
 * scored question and result (as an object or as JSON), plus many boolean display switches.
 * Callers set switches one at a time through the setters, or call setViewMode to turn on a preset
 * group for a numeric mode code. setViewMode only ever assigns true, so it never clears a flag.
 * Calling it after the setters can turn back on a flag that was set false, while setters called
 * after it can turn preset flags off. Two calls to it leave the union of both presets. Nothing
 * here checks that the flags agree with each other or that the question fields are set.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionResult;

public class QuestionTagAttrs {

    private Long questionId;

    private String sequence;

    private ScoredQuestion scoredQuestion;

    /**
     * Defaults to false, and only modes 101 and 102 in setViewMode turn it on.
     */
    private boolean editabled = false;

    private boolean showCheckbox = false;

    private boolean showSequence = false;

    private boolean showSource = false;

    private boolean showRightAnswer = false;

    private boolean showExplain = false;

    /**
     * The master property switch starts off, while its sub-flags below start on; setViewMode
     * changes none of them.
     */
    private boolean showProperty = false;

    /**
     * 是否显示难度，默认显示
     */
    private boolean showPropertyDifficult = true;

    /**
     * 是否显示学段科目，默认显示
     */
    private boolean showPropertyStageSubj = true;

    /**
     * Defaults to true, like the difficulty, stage-subject, section and tag sub-flags around it.
     */
    private boolean showPropertyKnowledge = true;

    private boolean showPropertySection = true;

    /* 是否显示标签 默认显示 */
    private boolean showPropertyTag = true;

    private boolean showPropertyEdit = false;

    /**
     * The edit, delete and edit-score button flags are never set by setViewMode, so they stay
     * false unless their setters are called.
     */
    private boolean showEditButton = false;

    private boolean showDeleteButton = false;

    private boolean showScore = false;

    private boolean showCorrectTool = false;

    private boolean showReviewTool = false;

    private boolean showCommentTool = false;

    private boolean showEditScoreButton = false;

    private boolean showOperate = false;

    /**
     * One of the few switches that start true; no view mode touches it, so hiding the input area
     * needs setShowInputArea(false).
     */
    private boolean showInputArea = true;

    /**
     * Kept apart from questionResult below: setting either one leaves the other unchanged, so
     * both, one or neither may be set.
     */
    private String questionResultJson;

    /**
     * 是否显示“重新做题”按钮
     */
    private boolean showRePractice = false;

    /**
     * 是否显示计分结果
     */
    private boolean showResultScore = false;

    /**
     * 是否显示结果，包括打勾打叉以及提示消息
     */
    private boolean showResult = false;

    /**
     * 是否显示疑问按钮
     */
    private boolean showDoubtButton = false;

    /**
     * 是否显示错题按钮
     */
    private boolean showWrongButton = false;

    /**
     * 是否显示体验按钮
     */
    private boolean showExperieButton = false;

    /**
     * 是否自己检查
     */
    private boolean selfCheck = false;

    /**
     * 是否是修正
     */
    private boolean bugfix = false;

    private QuestionResult questionResult;

    /**
     * 按视图模式打开对应的显示开关，未知模式不做改动
     */
    public void setViewMode(int mode) {
        // Mode 0 is the only preset that turns on showRightAnswer and showExplain; like every
        // branch, it also turns on showScore and showSequence.
        if (mode == 0) {
            showScore = true;
            showSequence = true;
            showRightAnswer = true;
            showExplain = true;
        } else if (mode == 101) {
            // Mode 101 is one of only two presets that set editabled; it adds the operate area and
            // the doubt, wrong and experience buttons but no result display.
            editabled = true;
            showScore = true;
            showSequence = true;
            showOperate = true;
            showDoubtButton = true;
            showWrongButton = true;
            showExperieButton = true;
        } else if (mode == 102) {
            // Mode 102 is mode 101 plus bugfix, showResult and showResultScore, and it is the only
            // preset that sets bugfix.
            bugfix = true;
            editabled = true;
            showScore = true;
            showSequence = true;
            showResult = true;
            showResultScore = true;
            showOperate = true;
            showDoubtButton = true;
            showWrongButton = true;
            showExperieButton = true;
        } else if (mode == 201) {
            // Mode 201 is mode 102 without bugfix and editabled: the result, result score and the
            // same three buttons are shown, but editing stays off unless set elsewhere.
            showScore = true;
            showSequence = true;
            showResult = true;
            showResultScore = true;
            showOperate = true;
            showDoubtButton = true;
            showWrongButton = true;
            showExperieButton = true;
        } else if (mode == 111) {
            // Modes 111 and 112 differ only in one tool. 111 turns on the correct tool and 112 the
            // review tool; both turn on the comment tool and none of the doubt, wrong or
            // experience buttons.
            showScore = true;
            showSequence = true;
            showResult = true;
            showResultScore = true;
            showOperate = true;
            showCorrectTool = true;
            showCommentTool = true;
        } else if (mode == 112) {
            // Same as mode 111, except showReviewTool takes the place of showCorrectTool.
            showScore = true;
            showSequence = true;
            showResult = true;
            showResultScore = true;
            showOperate = true;
            showReviewTool = true;
            showCommentTool = true;
        } else if (mode == 211) {
            // Mode 211 is the part shared by 111 and 112 with no tool switched on: score,
            // sequence, result, result score and operate only.
            showScore = true;
            showSequence = true;
            showResult = true;
            showResultScore = true;
            showOperate = true;
        }
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public ScoredQuestion getScoredQuestion() {
        return scoredQuestion;
    }

    public void setScoredQuestion(ScoredQuestion scoredQuestion) {
        this.scoredQuestion = scoredQuestion;
    }

    public boolean isEditabled() {
        return editabled;
    }

    /**
     * Can switch editing back off after setViewMode(101) or setViewMode(102), but only if called
     * after that method.
     */
    public void setEditabled(boolean editabled) {
        this.editabled = editabled;
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public boolean isShowSequence() {
        return showSequence;
    }

    public void setShowSequence(boolean showSequence) {
        this.showSequence = showSequence;
    }

    public boolean isShowSource() {
        return showSource;
    }

    public void setShowSource(boolean showSource) {
        this.showSource = showSource;
    }

    public boolean isShowRightAnswer() {
        return showRightAnswer;
    }

    public void setShowRightAnswer(boolean showRightAnswer) {
        this.showRightAnswer = showRightAnswer;
    }

    public boolean isShowExplain() {
        return showExplain;
    }

    public void setShowExplain(boolean showExplain) {
        this.showExplain = showExplain;
    }

    public boolean isShowProperty() {
        return showProperty;
    }

    public void setShowProperty(boolean showProperty) {
        this.showProperty = showProperty;
    }

    public boolean isShowPropertyStageSubj() {
        return showPropertyStageSubj;
    }

    public void setShowPropertyStageSubj(boolean showPropertyStageSubj) {
        this.showPropertyStageSubj = showPropertyStageSubj;
    }

    public boolean isShowPropertyDifficult() {
        return showPropertyDifficult;
    }

    public void setShowPropertyDifficult(boolean showPropertyDifficult) {
        this.showPropertyDifficult = showPropertyDifficult;
    }

    public boolean isShowPropertyKnowledge() {
        return showPropertyKnowledge;
    }

    public void setShowPropertyKnowledge(boolean showPropertyKnowledge) {
        this.showPropertyKnowledge = showPropertyKnowledge;
    }

    public boolean isShowPropertySection() {
        return showPropertySection;
    }

    public void setShowPropertySection(boolean showPropertySection) {
        this.showPropertySection = showPropertySection;
    }

    public boolean isShowPropertyTag() {
        return showPropertyTag;
    }

    public void setShowPropertyTag(boolean showPropertyTag) {
        this.showPropertyTag = showPropertyTag;
    }

    public boolean isShowPropertyEdit() {
        return showPropertyEdit;
    }

    public void setShowPropertyEdit(boolean showPropertyEdit) {
        this.showPropertyEdit = showPropertyEdit;
    }

    public boolean isShowEditButton() {
        return showEditButton;
    }

    public void setShowEditButton(boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public boolean isShowEditScoreButton() {
        return showEditScoreButton;
    }

    public void setShowEditScoreButton(boolean showEditScoreButton) {
        this.showEditScoreButton = showEditScoreButton;
    }

    public boolean isShowOperate() {
        return showOperate;
    }

    public void setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
    }

    public boolean isShowInputArea() {
        return showInputArea;
    }

    public void setShowInputArea(boolean showInputArea) {
        this.showInputArea = showInputArea;
    }

    public String getQuestionResultJson() {
        return questionResultJson;
    }

    public void setQuestionResultJson(String questionResultJson) {
        this.questionResultJson = questionResultJson;
    }

    public boolean isShowRePractice() {
        return showRePractice;
    }

    /**
     * No view mode sets this, so the re-practice button is on only when this setter is called with
     * true.
     */
    public void setShowRePractice(boolean showRePractice) {
        this.showRePractice = showRePractice;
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

    public boolean isShowCorrectTool() {
        return showCorrectTool;
    }

    public void setShowCorrectTool(boolean showCorrectTool) {
        this.showCorrectTool = showCorrectTool;
    }

    public boolean isShowReviewTool() {
        return showReviewTool;
    }

    public void setShowReviewTool(boolean showReviewTool) {
        this.showReviewTool = showReviewTool;
    }

    public boolean isShowCommentTool() {
        return showCommentTool;
    }

    public void setShowCommentTool(boolean showCommentTool) {
        this.showCommentTool = showCommentTool;
    }

    public boolean isShowDoubtButton() {
        return showDoubtButton;
    }

    public void setShowDoubtButton(boolean showDoubtButton) {
        this.showDoubtButton = showDoubtButton;
    }
    public boolean isShowWrongButton() {
        return showWrongButton;
    }

    public void setShowWrongButton(boolean showWrongButton) {
        this.showWrongButton = showWrongButton;
    }

    public boolean isShowExperieButton() {
        return showExperieButton;
    }

    public void setShowExperieButton(boolean showExperieButton) {
        this.showExperieButton = showExperieButton;
    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    /**
     * Stored only; nothing in this class reads or changes it apart from this setter.
     */
    public void setSelfCheck(boolean selfCheck) {
        this.selfCheck = selfCheck;
    }

    public boolean isBugfix() {
        return bugfix;
    }

    /**
     * Calling this with false after setViewMode(102) leaves the other flags of that preset on,
     * which matches mode 101 plus showResult and showResultScore.
     */
    public void setBugfix(boolean bugfix) {
        this.bugfix = bugfix;
    }

    public QuestionResult getQuestionResult() {
        return questionResult;
    }

    /**
     * Replaces the object form only; questionResultJson keeps whatever value it had.
     */
    public void setQuestionResult(QuestionResult questionResult) {
        this.questionResult = questionResult;
    }

}
