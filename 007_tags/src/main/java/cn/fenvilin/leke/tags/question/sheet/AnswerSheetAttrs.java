/*
 * Holds the display settings for one question on an answer sheet: the question, its scored entry,
 * its sequence number and the stored result, together with boolean flags for editing, showing
 * results and answers, and showing the correct, review and comment tools. setViewMode sets a group
 * of flags from a numeric mode code. Apart from clearing editabled in paper mode and showResult in
 * simple mode, it only turns flags on and leaves the others as they were. Flag setters called
 * after setViewMode therefore override it, and flags set before it may remain.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

public class AnswerSheetAttrs {
	private QuestionDTO questionDTO;
	private ScoredQuestion scoredQuestion;
	private Integer sequence;
	/**
	 * All flags start false; isSub has no initializer and so also defaults to false.
	 */
	private boolean editabled = false;
	private boolean showResult = false;
	private boolean showRightAnswer = false;
	private boolean showCorrectTool = false;
	private boolean showReviewTool = false;
	private boolean showCommentTool = false;
	private boolean showCorrectInfo = false;
	private boolean selfCheck = false;
	private QuestionResult questionResult;
	private boolean isSub;
	private boolean bugfix = false;

	/**
	 * The mode codes are compared only in setViewMode; a code not listed there changes no flag.
	 */
	public static final int VIEW_MODE_SIMPLE = 101;

	public static final int VIEW_MODE_COMPLEX = 102;

	public static final int VIEW_MODE_QCODE = 201;

	public static final int VIEW_MODE_T_SIMPLE = 111;

	public static final int VIEW_MODE_T_COMPLEX = 112;

	public static final int VIEW_MODE_PAPER = 0;

	public static final int VIEW_MODE_T_QCODE = 211;

	/**
	 * Example: VIEW_MODE_T_SIMPLE turns on showResult, showCorrectInfo, showCorrectTool and
	 * showCommentTool, and VIEW_MODE_T_COMPLEX turns on the review tool in place of the correct
	 * tool. No mode sets showRightAnswer or selfCheck; only their setters do.
	 */
	public void setViewMode(int viewMode) {
		if (viewMode == VIEW_MODE_PAPER) {
			editabled = false;
		} else if (viewMode == VIEW_MODE_SIMPLE) {
			editabled = true;
			showResult = false;
		} else if (viewMode == VIEW_MODE_COMPLEX) {
			editabled = true;
			showResult = true;
			// Only the complex mode sets bugfix; the other modes leave it unchanged.
			bugfix = true;
			showCorrectInfo = true;
		} else if (viewMode == VIEW_MODE_QCODE) {
			showResult = true;
			showCorrectInfo = true;
		} else if (viewMode == VIEW_MODE_T_SIMPLE) {
			showResult = true;
			showCorrectInfo = true;
			showCorrectTool = true;
			showCommentTool = true;
		} else if (viewMode == VIEW_MODE_T_COMPLEX) {
			showResult = true;
			showCorrectInfo = true;
			showReviewTool = true;
			showCommentTool = true;
		} else if (viewMode == VIEW_MODE_T_QCODE) {
			showResult = true;
			showCorrectInfo = true;
		}

	}

	public QuestionDTO getQuestionDTO() {
		return questionDTO;
	}

	public void setQuestionDTO(QuestionDTO questionDTO) {
		this.questionDTO = questionDTO;
	}

	public ScoredQuestion getScoredQuestion() {
		return scoredQuestion;
	}

	public void setScoredQuestion(ScoredQuestion scoredQuestion) {
		this.scoredQuestion = scoredQuestion;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public boolean isEditabled() {
		return editabled;
	}

	public void setEditabled(boolean editabled) {
		this.editabled = editabled;
	}

	public boolean isShowResult() {
		return showResult;
	}

	public void setShowResult(boolean showResult) {
		this.showResult = showResult;
	}

	public boolean isShowRightAnswer() {
		return showRightAnswer;
	}

	public void setShowRightAnswer(boolean showRightAnswer) {
		this.showRightAnswer = showRightAnswer;
	}

	public boolean isShowCorrectTool() {
		return showCorrectTool;
	}

	public void setShowCorrectTool(boolean showCorrectTool) {
		this.showCorrectTool = showCorrectTool;
	}

	public boolean isShowCorrectInfo() {
		return showCorrectInfo;
	}

	public void setShowCorrectInfo(boolean showCorrectInfo) {
		this.showCorrectInfo = showCorrectInfo;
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

	public boolean isSelfCheck() {
		return selfCheck;
	}

	public void setSelfCheck(boolean selfCheck) {
		this.selfCheck = selfCheck;
	}

	public boolean isBugfix() {
		return bugfix;
	}

	public void setBugfix(boolean bugfix) {
		this.bugfix = bugfix;
	}

	public QuestionResult getQuestionResult() {
		return questionResult;
	}

	public void setQuestionResult(QuestionResult questionResult) {
		this.questionResult = questionResult;
	}

	/**
	 * The getter and setter are named isSub and setSub, so the bean property is "sub" while the
	 * field is isSub.
	 */
	public boolean isSub() {
		return isSub;
	}

	public void setSub(boolean isSub) {
		this.isSub = isSub;
	}

}
