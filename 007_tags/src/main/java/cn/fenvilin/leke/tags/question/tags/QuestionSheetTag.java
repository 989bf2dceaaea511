/*
 * Renders a whole paper as HTML from a JSP tag. When the tag ends, it takes the paper from the
 * given DTO or loads it by id, and copies the tag's inputs into a PaperAttrs. It then asks
 * PaperBuilderAdapter for the markup, strips leftover placeholders and prints the result. A draft
 * paper produces only a notice. The page attribute paperIsIntact records which of the two cases
 * happened, so later page code can branch on it.
 */
package cn.fenvilin.leke.tags.question.tags;

import cn.fenvilin.leke.context.paper.PaperContext;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.paper.PaperAttrs;
import cn.fenvilin.leke.tags.question.paper.PaperBuilderAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class QuestionSheetTag extends TagSupport {

	private static final long serialVersionUID = 5410145936253631039L;

	private Long paperId;

	private PaperDTO paperDTO;

	private int viewMode = 0;

	private boolean showRightAnswer;

	private boolean selfCheck;

	private Map<Long, QuestionResult> questionResultMap;

	private String studentName;

	private String studentScore;

	private String comment;

	private Integer usedTime;

	@Override
	public int doEndTag() throws JspException {
		String html = buildPaper();
		// The pattern matches two opening braces, any run of word characters and two closing
		// braces. So "{{usedTime}}" and "{{}}" are removed, while "{{a b}}" stays because a space
		// is not a word character.
		html = html.replaceAll("\\{{2}\\w*}{2}", ""); //去除形如 {{aaa}} 的占位符
		JspWriter out = pageContext.getOut();
		try {
			out.print(html);
		} catch (IOException e) {
			// A write failure becomes an unchecked LekeRuntimeException that keeps the IOException
			// as its cause.
			throw new LekeRuntimeException("", e);
		}
		// Clears the paper and student inputs after printing, so a handler instance that is reused
		// for another tag starts without them.
		paperId = null;
		paperDTO = null;
		studentName = null;
		studentScore = null;
		comment = null;
		usedTime = null;
		return super.doEndTag();
	}

	@Override
	public void release() {
		super.release();
	}

	private String buildPaper() {
		if (paperDTO == null) {
			// A DTO set directly takes precedence, and the paper is loaded by id only when no DTO
			// was given.
			paperDTO = PaperContext.getPaperDTO(paperId);
		}
		Validation.notNull(paperDTO, "paperId or paperDTO must set one.");
		Boolean isDraft = paperDTO.getIsDraft();
		// Only an explicit TRUE counts as a draft; a null or false flag lets rendering go on.
		if(isDraft!=null && isDraft){
			pageContext.setAttribute("paperIsIntact", false);
			return "<p class=\"m-tips\"><i></i><span>当前试卷还未编辑完成，请联系相关老师完成试卷编辑。</span></p>";
		}
		pageContext.setAttribute("paperIsIntact", true);
		// An empty map is substituted when no results are passed, so PaperAttrs always carries a
		// map and never null.
		if (questionResultMap == null) {
			questionResultMap = new HashMap<Long, QuestionResult>();
		}
		PaperAttrs paperAttrs = new PaperAttrs();
		paperAttrs.setPaperDTO(paperDTO);
		paperAttrs.setSelfCheck(selfCheck);
		paperAttrs.setViewMode(viewMode);
		paperAttrs.setShowRightAnswer(showRightAnswer);
		paperAttrs.setQuestionResultMap(questionResultMap);
		paperAttrs.setStudentName(studentName);
		paperAttrs.setComment(comment);
		paperAttrs.setStudentScore(studentScore);
		paperAttrs.setUsedTime(usedTime);
		return PaperBuilderAdapter.build(paperAttrs);
	}

	public void setPaperId(Long paperId) {
		this.paperId = paperId;
	}

	public void setPaperDTO(PaperDTO paperDTO) {
		this.paperDTO = paperDTO;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}

	public void setShowRightAnswer(boolean showRightAnswer) {
		this.showRightAnswer = showRightAnswer;
	}

	public void setSelfCheck(boolean selfCheck) {
		this.selfCheck = selfCheck;
	}

	public void setQuestionResultMap(Map<Long, QuestionResult> questionResultMap) {
		this.questionResultMap = questionResultMap;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setStudentScore(String studentScore) {
		this.studentScore = studentScore;
	}

	public void setUsedTime(Integer usedTime) {
		this.usedTime = usedTime;
	}
}
