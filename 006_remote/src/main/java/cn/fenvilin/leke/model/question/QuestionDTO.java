/*
 * Display form of a question that inherits every Question field and adds the stem, answer options,
 * analysis, sub-questions and three lists of relations to knowledge points, sections and tags.
 * Sub-questions are themselves QuestionDTO objects, so a question with parts is a tree built by
 * nesting these objects. Accessors share the list references passed in, so callers should not
 * assume they get copies.
 */
package cn.fenvilin.leke.model.question;

import java.util.List;

/**
 * 试题的展示数据：在试题之外带上题干、答案、解析、子题和属性
 */
public class QuestionDTO extends Question {

	/**
	 * This id is separate from Question's serialVersionUID; each class in the hierarchy carries
	 * its own.
	 */
	private static final long serialVersionUID = 6878730803346006713L;

	// 题干
	private QuestionStem stem;
	// 答案
	private List<Answer> answers;
	// 解析
	private Analysis analysis;
	// 子题
	private List<QuestionDTO> subs;
	// 知识点
	private List<QuestionKnowledge> knowledges;
	// 章节
	private List<QuestionSection> sections;
	// 官方标签
	private List<QuestionOfficialTag> tags;

	public QuestionStem getStem() {
		return stem;
	}

	public void setStem(QuestionStem stem) {
		this.stem = stem;
	}

	public List<Answer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<Answer> answers) {
		this.answers = answers;
	}

	public Analysis getAnalysis() {
		return analysis;
	}

	public void setAnalysis(Analysis analysis) {
		this.analysis = analysis;
	}

	/**
	 * Each element is a full QuestionDTO, so its own getSubs may return further levels, or null.
	 */
	public List<QuestionDTO> getSubs() {
		return subs;
	}

	public void setSubs(List<QuestionDTO> subs) {
		this.subs = subs;
	}

	public List<QuestionKnowledge> getKnowledges() {
		return knowledges;
	}

	public void setKnowledges(List<QuestionKnowledge> knowledges) {
		this.knowledges = knowledges;
	}

	public List<QuestionSection> getSections() {
		return sections;
	}

	public void setSections(List<QuestionSection> sections) {
		this.sections = sections;
	}

	public List<QuestionOfficialTag> getTags() {
		return tags;
	}

	public void setTags(List<QuestionOfficialTag> tags) {
		this.tags = tags;
	}
}
