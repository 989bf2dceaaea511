/*
 * Renders a paper as an answer sheet. Each question is rendered through AnswerSheetBuilderAdapter,
 * and the whole result is placed in a two-pane card: the paper's attached document on the left,
 * the sheet on the right. The card's width, zoom icon and document viewer are filled into string
 * placeholders from the paper's attachment and the view mode. In bugfix mode, questions that are
 * already right or already passed stay read-only while the view mode is kept.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.model.paper.PaperAttachment;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.sheet.AnswerSheetAttrs;
import cn.fenvilin.leke.tags.question.sheet.AnswerSheetBuilderAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AnswerSheetPaperBuilder extends PaperBuilder {
	
	/**
	 * These are the modes in which the sheet pane is narrowed when an attachment exists: paper,
	 * student work and student bugfix.
	 */
	private static Set<Integer> minViewModes = new HashSet<>(Arrays.asList(
		PaperAttrs.VIEW_MODE_PAPER,
		PaperAttrs.VIEW_MODE_STUDENT_WORK,
		PaperAttrs.VIEW_MODE_STUDENT_BUGFIX
	));

	@Override
	protected String appendSheetContainer(PaperAttrs paperAttrs, String paperHtml) {
		
		// The {{i18n:...}} markers are not replaced here; only the five upper-case placeholders
		// below are substituted.
		String html = "<div class=\"p-card\">"
			+ "<div class=\"p-card-left\">"
			+ "<h5>{{i18n:tags.paper.paper.region}}</h5>"
			+ "{{PAPER_ATTACHMENT_VIEW}}"
			+ "</div>"
			+ "<div class=\"p-card-right j-card-right {{ANSWER_SHEET_WIDTH}}\">"
			+ "<h5>{{ANSWER_SHEET_TITLE}}<i class=\"{{PAPER_ATTACHMENT_HAS}} j-card-maxmin\"></i></h5>"
            + "<div class=\"scrollbar-outer p-card-scrollbar j-card-scrollbar\">{{QUESTION_SHEET}}</div>"
            + "</div>"
            + "</div>";
		
		String answerSheetWidth = "";
		String answerSheetTitle = "{{i18n:tags.paper.paper.sheet}}";
		
		String paperAttachmentHas;
		String paperAttachmentView;
		if(paperAttrs.getPaperDTO().getAttachment() != null) {
			paperAttachmentHas = "zoom";
			paperAttachmentView = buildPaperAttachmentView(paperAttrs.getPaperDTO().getAttachment());
		} else {
			paperAttachmentHas = "";
			paperAttachmentView = "";
		}
		
		// Examples: with an attachment and mode 101 the width is "min"; with an attachment and
		// mode 111 it is "max"; without an attachment it is "max" in every mode.
		if(paperAttrs.getPaperDTO().getAttachment() != null && minViewModes.contains(paperAttrs.getViewMode())) {
			answerSheetWidth = "min";
		} else {
			answerSheetWidth = "max";
		}
		
		// The paper HTML is substituted last, so any {{...}} text inside the question markup is
		// not rewritten by the earlier replacements.
		html = html.replace("{{PAPER_ATTACHMENT_HAS}}", paperAttachmentHas);
		html = html.replace("{{PAPER_ATTACHMENT_VIEW}}", paperAttachmentView);
		html = html.replace("{{ANSWER_SHEET_WIDTH}}", answerSheetWidth);
		html = html.replace("{{ANSWER_SHEET_TITLE}}", answerSheetTitle);
		html = html.replace("{{QUESTION_SHEET}}", paperHtml);
		
		return html;
	}

	/**
	 * A missing extension, page count or task id becomes an empty string. destPath must be
	 * non-null, because String.replace throws NullPointerException on a null replacement.
	 */
	protected String buildPaperAttachmentView(PaperAttachment attachment) {
		String filePath = attachment.getDestPath();
		String serverIp = "docserver.example";
		String fileSuffix = attachment.getDestExt() == null ? "" : String.valueOf(attachment.getDestExt());
		String filePages = attachment.getDestPageCount() == null ? "" : String.valueOf(attachment.getDestPageCount());
		String taskId = attachment.getTaskId() == null ? "" : attachment.getTaskId();
		return "<dfn class=\"j-doc\" data-type=\"document\" data-width=\"780\" data-height=\"1060\" data-initparams='{\"index\":1,\"serverIp\":\"{{ATTACHMENT_SERVER_IP}}\",\"taskId\":\"{{ATTACHMENT_TASK_ID}}\",\"transType\":\"{{ATTACHMENT_FILE_SUFFIX}}\",\"filePath\":\"{{ATTACHMENT_FILE_PATH}}\",\"count\":\"{{ATTACHMENT_FILE_PAGES}}\"}'></dfn>"
				.replace("{{ATTACHMENT_SERVER_IP}}", serverIp)
				.replace("{{ATTACHMENT_FILE_SUFFIX}}", fileSuffix)
				.replace("{{ATTACHMENT_FILE_PATH}}", filePath)
				.replace("{{ATTACHMENT_FILE_PAGES}}", filePages)
				.replace("{{ATTACHMENT_TASK_ID}}",taskId);
	}

	/**
	 * Looks up the question by its id and the result from the map. The result is null when the map
	 * has no entry for that id.
	 */
	@Override
	protected String buildQuestion(ScoredQuestion scoredQuestion, PaperAttrs paperAttrs) {
		
		QuestionDTO questionDTO = getQuestion(scoredQuestion.getQuestionId());
		QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(scoredQuestion.getQuestionId());
		
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setViewMode(paperAttrs.getViewMode());
		attrs.setSelfCheck(paperAttrs.getSelfCheck());
		attrs.setShowRightAnswer(paperAttrs.isShowRightAnswer());
		attrs.setQuestionDTO(questionDTO);
		attrs.setScoredQuestion(scoredQuestion);
		attrs.setQuestionResult(questionResult);
		
		if(paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_BUGFIX) {
			// In bugfix mode questionResult is dereferenced, so it must be present. A null flag
			// counts as false through Boolean.TRUE.equals.
			if(Boolean.TRUE.equals(questionResult.getTotalIsRight()) || Boolean.TRUE.equals(questionResult.getIsPassedFix()))
				attrs.setEditabled(false);
		}
		
		return AnswerSheetBuilderAdapter.build(attrs);
	}

	/**
	 * The right answer is always shown here, and selfCheck and editability are left at their
	 * defaults.
	 */
	@Override
	protected String buildPaperQuestion(PaperQuestionAttrs paperQuestionAttrs) {
		
		AnswerSheetAttrs attrs = new AnswerSheetAttrs();
		attrs.setViewMode(paperQuestionAttrs.getViewMode());
		attrs.setShowRightAnswer(true);
		attrs.setQuestionDTO(paperQuestionAttrs.getQuestionDTO());
		attrs.setScoredQuestion(paperQuestionAttrs.getScoredQuestion());
		attrs.setQuestionResult(paperQuestionAttrs.getQuestionResult());
		return AnswerSheetBuilderAdapter.build(attrs);
	}

}
