/*
 * Renders each paper question with a question builder bean fetched from Spring by a name built
 * from its template. The plain builder is used only in paper mode; every other mode uses the
 * result builder. No sheet container is added, so the assembled HTML is returned unchanged.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.builder.QuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;

public class NormalPaperBuilder extends PaperBuilder{

	@Override
	protected String appendSheetContainer(PaperAttrs paperAttrs,
			String html) {
		return html;
	}
	
	@Override
	protected String buildQuestion(ScoredQuestion scoredQuestion, PaperAttrs paperAttrs) {
		
		QuestionDTO questionDTO = getQuestion(scoredQuestion.getQuestionId());
		QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(scoredQuestion.getQuestionId());
		
		QuestionTagAttrs attrs = new QuestionTagAttrs();
		attrs.setViewMode(paperAttrs.getViewMode());
		attrs.setSelfCheck(paperAttrs.getSelfCheck());
		// One flag drives both the explanation and the right answer.
		attrs.setShowExplain(paperAttrs.isShowRightAnswer());
		attrs.setShowRightAnswer(paperAttrs.isShowRightAnswer());
		attrs.setQuestionId(scoredQuestion.getQuestionId());
		attrs.setSequence(String.valueOf(scoredQuestion.getOrd()));
		attrs.setScoredQuestion(scoredQuestion);
		attrs.setQuestionResult(questionResult);
		
		if(paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_BUGFIX) {
			// 102状态下，已判对或已通过订正的题目不可编辑，其余按做卷模式展示
			if(Boolean.TRUE.equals(questionResult.getTotalIsRight()) || Boolean.TRUE.equals(questionResult.getIsPassedFix()))
				attrs.setEditabled(false);
			else
				attrs.setViewMode(PaperAttrs.VIEW_MODE_STUDENT_WORK);
		}
		
		// Builder selection uses the paper's mode, not the attrs' mode. In bugfix mode the attrs
		// may say 101, but 102 is still not 0, so the result builder is chosen.
		return buildQuestion(paperAttrs.getViewMode(),questionDTO,attrs);
	}

	@Override
	protected String buildPaperQuestion(PaperQuestionAttrs paperQuestionAttrs) {
		
		QuestionTagAttrs attrs = new QuestionTagAttrs();
		attrs.setViewMode(paperQuestionAttrs.getViewMode());
		attrs.setShowRightAnswer(true);
		attrs.setShowExplain(true);
		attrs.setQuestionId(paperQuestionAttrs.getQuestionId());
		attrs.setSequence(String.valueOf(paperQuestionAttrs.getScoredQuestion().getOrd()));
		attrs.setScoredQuestion(paperQuestionAttrs.getScoredQuestion());
		attrs.setQuestionResult(paperQuestionAttrs.getQuestionResult());
		// The teacher-correct mode forces the result builder every time, while the attrs keep the
		// caller's view mode.
		return buildQuestion(PaperAttrs.VIEW_MODE_TEACHER_CORRECT, paperQuestionAttrs.getQuestionDTO(), attrs);
	}
	
	/**
	 * Example: template "SingleChoice" in mode 0 selects bean "qb_SingleChoice"; in any other mode
	 * it selects "qb_r_SingleChoice".
	 */
	private String buildQuestion(int viewMode, QuestionDTO questionDto, QuestionTagAttrs questionTagAttrs) {
		if(viewMode == PaperAttrs.VIEW_MODE_PAPER) {
			return getQuestionBuilder(questionDto).bulidHTML(questionTagAttrs, questionDto);
		} else {
			return getQuestionResultBuilder(questionDto).bulidHTML(questionTagAttrs, questionDto);
		}
	}
	
	private QuestionBuilder getQuestionBuilder(QuestionDTO question) {
		String template = question.getTemplate();
		return (QuestionBuilder) SpringContextHolder.getBean("qb_" + template);
	}
	
	private QuestionBuilder getQuestionResultBuilder(QuestionDTO question) {
		String template = question.getTemplate();
		return (QuestionBuilder) SpringContextHolder.getBean("qb_r_" + template);
	}

}
