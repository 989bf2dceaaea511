/*
 * Base JSP tag that renders one question identified by id. The tag body is included first. At the
 * end tag, the question is fetched through QuestionContext and the tag's display flags are copied
 * into a QuestionTagAttrs. A Spring bean chosen by the question's template then renders the
 * question with the page context. Subclasses change what is rendered by overriding
 * buildQuestionTagAttrs and getQuestionBuilder. doEndTag calls these two methods in that order,
 * after the question has loaded. Failures while fetching or rendering surface as a
 * LekeRuntimeException.
 */
package cn.fenvilin.leke.tags.question.tags;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.QuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;

import java.io.Serializable;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/**
 * 根据题目ID显示题目（相应的题型）模板
 */
public class QuestionTag extends TagSupport implements Cloneable,
		Serializable {

	private static final long serialVersionUID = -9177338258414358462L;

	private static Logger logger = LoggerFactory.getLogger(QuestionTag.class);

	/**
	 * 问题ID
	 */
	private Long questionId;

	/**
	 * 问题序号
	 */
	private String sequence;

	/**
	 * 显示复选框
	 */
	private boolean showCheckbox = false;

	/**
	 * 显示问题序号
	 */
	private boolean showSequence = false;

	/**
	 * 显示来源
	 */
	private boolean showSource = false;

	/**
	 * 显示正确答案
	 */
	private boolean showRightAnswer = false;

	/**
	 * 显示解析
	 */
	private boolean showExplain = false;

	/**
	 * 显示结构属性（分类{@link QuestionTag#showPropertyStageSubj}
	 * 难度{@link QuestionTag#showPropertyDifficult}
	 * 考点{@link QuestionTag#showPropertyKnowledge}
	 * 、分数{@link QuestionTag#showPropertySection}）
	 */
	private boolean showProperty = false;

	/**
	 * 显示结构属性--分类
	 */
	private boolean showPropertyStageSubj = true;

	/**
	 * 显示结构属性--难度
	 */
	private boolean showPropertyDifficult = true;

	/**
	 * 显示结构属性--考点
	 */
	private boolean showPropertyKnowledge = true;

	/**
	 * 显示结构属性--试题所占大题分数
	 */
	private boolean showPropertySection = true;

	/**
	 * 显示结构属性--标签
	 */
	private boolean showPropertyTag = true;

	/**
	 * 编辑结构属性--分类/地区考点/分数
	 */
	private boolean showPropertyEdit = false;

	/**
	 * 编辑按钮
	 */
	private boolean showEditButton = false;

	/**
	 * 删除按钮
	 */
	private boolean showDeleteButton = false;

	/**
	 * 调整分值按钮
	 */
	private boolean showEditScoreButton = false;

	/**
	 * 显示操作按钮
	 */
	private boolean showOperate = false;

	/**
	 * 显示答题区域
	 */
	private boolean showInputArea = true;

	/**
	 * EVAL_BODY_INCLUDE makes the container evaluate the tag body into the page before doEndTag
	 * runs, so body content comes ahead of whatever the builder produces.
	 */
	@Override
	public int doStartTag() throws JspException {
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Runs once per tag use. Whatever questionId holds at this point decides which question is
	 * rendered.
	 */
	@Override
	public int doEndTag() throws JspException {
		// 获取题目信息数据
		QuestionDTO question = null;
		// Any exception from the lookup is logged together with the question id and rethrown
		// wrapped, so the failing page names the question that could not be loaded.
		try {
			question = getQuestion();
		} catch (Exception e) {
			logger.error("Get question error,question id is " + questionId, e);
			throw new LekeRuntimeException("Get question error,question id is "
					+ questionId, e);
		}
		// An empty lookup result is also treated as an error rather than rendering nothing, which
		// keeps a bad id from failing silently.
		if (question == null) {
			logger.error("Get question error,question id is " + questionId);
			throw new LekeRuntimeException("Get question error,question id is "
					+ questionId);
		}

		// The attributes are built before the builder is resolved. Of the two overridable steps,
		// only getQuestionBuilder receives the loaded question, so an override of
		// buildQuestionTagAttrs can rely on the tag's fields alone.
		QuestionTagAttrs tagAttrs = buildQuestionTagAttrs();
		QuestionBuilder builder = getQuestionBuilder(question);
		try {
			// The builder receives the page context, so it can write its output and set page
			// attributes. Any exception it throws, checked or unchecked, is rethrown as a
			// LekeRuntimeException.
			builder.build(pageContext, tagAttrs, question);
		} catch (Exception e) {
			throw new LekeRuntimeException(e);
		}
		// EVAL_PAGE lets the container continue with the rest of the JSP after the question.
		return EVAL_PAGE;
	}

	protected QuestionTagAttrs buildQuestionTagAttrs() {
		// Each call creates a fresh attributes object, so flags from one rendering are not shared
		// with another, and subclasses add their own fields to the object returned here.
		QuestionTagAttrs attrs = new QuestionTagAttrs();
		attrs.setQuestionId(this.questionId);
		attrs.setSequence(this.sequence);
		attrs.setShowCheckbox(this.showCheckbox);
		attrs.setShowSequence(this.showSequence);
		attrs.setShowSource(this.showSource);
		attrs.setShowRightAnswer(this.showRightAnswer);
		attrs.setShowExplain(this.showExplain);
		attrs.setShowProperty(this.showProperty);
		attrs.setShowPropertyStageSubj(this.showPropertyStageSubj);
		attrs.setShowPropertyDifficult(this.showPropertyDifficult);
		attrs.setShowPropertyKnowledge(this.showPropertyKnowledge);
		attrs.setShowPropertySection(this.showPropertySection);
		attrs.setShowPropertyTag(this.showPropertyTag);
		attrs.setShowPropertyEdit(this.showPropertyEdit);
		attrs.setShowEditButton(this.showEditButton);
		attrs.setShowDeleteButton(this.showDeleteButton);
		attrs.setShowEditScoreButton(this.showEditScoreButton);
		attrs.setShowOperate(this.showOperate);
		attrs.setShowInputArea(this.showInputArea);
		return attrs;
	}

	/**
	 * The question must be non-null here, since its template is read without a check; doEndTag
	 * guarantees this before calling.
	 */
	public QuestionBuilder getQuestionBuilder(QuestionDTO question) {
		// 根据题型取builder
		String template = question.getTemplate();
		QuestionBuilder qb = null;
		try {
			// The bean name is "qb_" followed by the template, so template "fill" resolves to
			// "qb_fill". A missing bean raises NoSuchBeanDefinitionException, which is logged and
			// rethrown wrapped with the bean name.
			qb = (QuestionBuilder) SpringContextHolder.getBean("qb_"
					+ template);
		} catch (NoSuchBeanDefinitionException e) {
			logger.error("Question builder qb_" + template + " is not exist.",
					e);
			throw new LekeRuntimeException("Question builder qb_" + template
					+ " is not exist.", e);
		}
		return qb;
	}

	@Override
	public void release() {
		// Only questionId is cleared here. The display flags keep their last values until a setter
		// changes them.
		this.questionId = null;
		super.release();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone returns a shallow field-by-field copy, and because the class implements
		// Cloneable the call does not throw.
		return super.clone();
	}

	private QuestionDTO getQuestion() {
		// The single id is wrapped in an array to fit the batch lookup, and only the first DTO
		// returned is used.
		Long[] questionIds = new Long[] { questionId };
		List<QuestionDTO> list = QuestionContext.findQuestions(questionIds);
		// 取 DTO
		if (CollectionUtils.isNotEmpty(list)) {
			// When the list has entries the first one is returned; an empty result yields null,
			// which doEndTag reports as an error.
			return list.get(0);
		} else {
			return null;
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

	public boolean isShowPropertySection() {
		return showPropertySection;
	}

	public void setShowPropertySection(boolean showPropertySection) {
		this.showPropertySection = showPropertySection;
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

	public boolean isShowOperate() {
		return showOperate;
	}

	public void setShowOperate(boolean showOperate) {
		this.showOperate = showOperate;
	}

	public boolean isShowSource() {
		return showSource;
	}

	public void setShowSource(boolean showSource) {
		this.showSource = showSource;
	}

	public boolean isShowEditScoreButton() {
		return showEditScoreButton;
	}

	public void setShowEditScoreButton(boolean showEditScoreButton) {
		this.showEditScoreButton = showEditScoreButton;
	}

	public boolean isShowInputArea() {
		return showInputArea;
	}

	public void setShowInputArea(boolean showInputArea) {
		this.showInputArea = showInputArea;
	}
}
