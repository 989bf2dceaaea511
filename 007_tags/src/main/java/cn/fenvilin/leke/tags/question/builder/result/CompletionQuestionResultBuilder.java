/*
 * Renders fill-in-the-blank questions in the result view: each ##n## placeholder in the stem
 * becomes a text input prefilled with the student's answer, optionally followed by a result or
 * correction marker. buildQuestionContent chooses between this inline rendering and
 * CompletionQuestionBuilder's, based on whether the result's answer area is a sheet and on bugfix
 * mode. buildAnswerContent adds a hidden textarea with the first answer under exactly the
 * condition in which buildQuestionContent delegates. buildRightAnswer and buildExplain share
 * parseAnalysisImages: when the analysis holds exactly two img tags, the first is shown as the
 * answer and the second as the explanation.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.CompletionQuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.helper.FillblankHelper;
import cn.fenvilin.leke.tags.question.tpl.QuestionPlaceholder;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompletionQuestionResultBuilder extends AbstractQuestionResultBuilder{
	/**
	 * Shared builder; it is used for the stem when the answer was given on a sheet.
	 */
	private CompletionQuestionBuilder cqb = new CompletionQuestionBuilder();
	
	
	@Override
	public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		if(tagAttrs.getQuestionResult() != null &&
				QuestionTagUtils.isSheetAnswer(tagAttrs.getQuestionResult().getAnswerArea())){
			// In bugfix mode with a wrong total, the sheet answer still goes through the inline
			// blanks, so each blank's answer and marker appear in the stem.
			if(tagAttrs.isBugfix() && !tagAttrs.getQuestionResult().getTotalIsRight()){
				StringBuffer answerContent = new StringBuffer();
				answerContent.append(dealSpacing(tagAttrs, question));
				return answerContent.toString();
			}
			return cqb.buildQuestionContent(tagAttrs, question);
		}
		// Without a question result or a sheet answer area, the stem is always rendered inline.
		StringBuffer answerContent = new StringBuffer();
		answerContent.append(dealSpacing(tagAttrs, question));
		return answerContent.toString();
	}	
	
	/**
	 * 答案占位符替换
	 * @param tagAttrs
	 * @param question
	 * @return
	 */
	protected String dealSpacing(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		if(question.getStem() == null) {
			return "";
		}
		String questionContent = question.getStem().getStemContent();
		if (StringUtils.isEmpty(questionContent)){
			return "";
		}
		List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
		List<AnswerResult> correctResults = getCorrectResults(tagAttrs, question);
		// The lazy group matches each ##...## pair separately; the text between the markers must
		// be an integer blank width.
		Matcher matcher = Pattern.compile("##([\\s\\S]*?)##").matcher(questionContent);
		
		// i is the 1-based blank sequence, and both result lists are read at i-1. They are
		// expected to line up with the blanks by position, so a list with fewer entries than
		// blanks makes get throw.
		int i = 1;
		while (matcher.find()) {
			String item = matcher.group();
			item = item.substring(2, item.length() -2);
			int length = 1;
			try{
				length = Integer.parseInt(item);
			}catch(NumberFormatException e) {
				// A non-numeric width aborts the whole rendering; the message gives the question
				// id and the 1-based blank number.
				throw new LekeRuntimeException("Answer format error,question id is " + question.getQuestionId() + " , answer sequence is " + i);
			}
			// The width is in em: ##4## gives 8em, or 4em for the English subject id.
			int size = length * 2;
			if(QuestionPlaceholder.ENGLISH_SUBJECT_ID.equals(question.getSubjectId())) {
				size = length;
			}
			String t = "<input type=\"text\" class=\"completion-answer\" name=\"{{QUESTION_ID}}_{{ANSWER_SEQUENCE}}\" value=\"{{MY_ANSWER_CONTENT}}\" data-size=\"{{COMPLETION_ANSWER_LENGTH}}\" title=\"{{MY_ANSWER_CONTENT}}\" style=\"border:none;border-bottom:1px solid #ccc; margin-left: 5px; padding:0px 0px 0px 5px;line-height:22px;width:{{COMPLETION_ANSWER_LENGTH}}em;\" />{{RESULT}}"
					.replace("{{QUESTION_ID}}", String.valueOf(question.getQuestionId()));
			AnswerResult answerResult = CollectionUtils.isNotEmpty(answerResults)? answerResults.get(i - 1): null;
			AnswerResult correctResult = CollectionUtils.isNotEmpty(correctResults)? correctResults.get(i - 1): null;
			if(answerResult!=null){
				// The answer is escaped because it goes into HTML attributes; a ## in it is escaped too,
				// so that it is not taken for the next blank. A null answer shows as empty.
				t = t.replace("{{MY_ANSWER_CONTENT}}", escapeHtml(answerResult.getMyAnswer()).replace("##", "#&#35;"));
			}
			if(tagAttrs.isShowResult()){
				// For subjective questions with the correction tool shown, the marker is a
				// correction control instead of a right/wrong icon; both accept a null isRight.
				if(tagAttrs.isShowCorrectTool() && Boolean.TRUE.equals(question.getSubjective())){
					t = t.replace("{{RESULT}}", FillblankHelper.buildCorrect(correctResult != null ? correctResult.getIsRight() : null));
				}else{
					Boolean isRight = correctResult != null ? correctResult.getIsRight(): null;
					t = t.replace("{{RESULT}}", FillblankHelper.buildResult(isRight));
				}
			}
			// The input name is the question id and blank number, e.g. 123_2 for the second blank
			// of question 123.
			t = t.replace("{{ANSWER_SEQUENCE}}", i + "");
			t = t.replace("{{COMPLETION_ANSWER_LENGTH}}", size + "");
			t = t.replace("{{COMPLETION_ANSWER_LENGTH}}", size + "");
			// 作答内容可能含有 $ 或 \，需按字面替换
			questionContent = questionContent.replaceFirst("##([\\s\\S]*?)##", Matcher.quoteReplacement(t));
			i++;
		}

		return questionContent;
	}
	

	/**
	 * Builds a correction control for one blank; data-right is set to right or wrong only when
	 * isRight is known, otherwise the span carries no verdict.
	 */
	protected String buildEveryCompletionCorrect(Answer answer, AnswerResult answerResult){
		String html;
		if(answerResult.getIsRight() != null){
			html= "<span class=\"j-decision p-decision-view\" data-correct=\"true\" data-right=\"" + (answerResult.getIsRight() ? "right":"wrong") + "\">";
		}else{
			html= "<span class=\"j-decision p-decision-view\">";
		}
		html += "<span class=\"j-correctresult\"></span><i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.isright}}\"></i></span>";
		return html;
	}
	protected String buildEveryCompletionResult(Answer answer, AnswerResult answerResult){
		String tpl = "<span class=\"p-decision-view\">{{QUESTION_BODY_RIGHT}}</span>";
		String resultFlag = buildEveryCompletionResultFlag(answer, answerResult);
		tpl = tpl.replace("{{QUESTION_BODY_RIGHT}}", resultFlag);
		return tpl;
	}
	/**
	 * A null result shows nothing if the blank has no expected answer, and an error icon
	 * otherwise. A right result with an empty answer shows nothing. A false or null isRight shows
	 * the error icon.
	 */
	protected String buildEveryCompletionResultFlag(Answer answer, AnswerResult answerResult){
		if(answerResult == null){
			if(StringUtils.isEmpty(answer.getAnswerContent())){
				return "";
			}
			return "<i class=\"p-right-error\"></i>";
		}
		if(Boolean.TRUE.equals(answerResult.getIsRight())){
			if(StringUtils.isEmpty(answerResult.getMyAnswer())){
				return "";
			}
			return "<i class=\"p-right-all\"></i>";
		}else{
			return "<i class=\"p-right-error\"></i>";
		}
	}

	
	@Override
	public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		if(tagAttrs.getQuestionResult() != null &&
				QuestionTagUtils.isSheetAnswer(tagAttrs.getQuestionResult().getAnswerArea())
				&& (!tagAttrs.isBugfix() || tagAttrs.getQuestionResult().getTotalIsRight())){
			String myAnswer = "";
			// Only the first blank's answer goes into the textarea, escaped so that it stays text
			// inside the element.
			List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
			if(CollectionUtils.isNotEmpty(answerResults)){
				AnswerResult answerResult = answerResults.get(0);
				myAnswer = answerResult.getMyAnswer();
			}
			return "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>"
					.replace("{{ANSWER_CONTENT}}", escapeHtml(myAnswer));
		}
		return "";
		
	}
	
	@Override
	public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		// Renders only when right answers are requested, the question is not a parent, and it has
		// answers.
		if(tagAttrs.isShowRightAnswer() && !isParentQuestion(question) && CollectionUtils.isNotEmpty(question.getAnswers())){
			StringBuffer sb = new StringBuffer();
			List<String> images = parseAnalysisImages(question);
			// Exactly two analysis images means the first one stands in for the answer text; any
			// other count lists the correct answers, each followed by " ; ".
			if(images.size() == 2) {
				sb.append(images.get(0));
			}
			else {
				for(Answer answer : question.getAnswers()){
					if(answer.getIsCorrect()){
						sb.append(answer.getAnswerContent() + " ;" + " ");
					}
				}
			}
			// Returns null rather than an empty block when nothing was collected.
			if(StringUtils.isEmpty(sb.toString())){
				return null;
			}
			
			/*主观题答案不唯一标志*/
			if(Boolean.TRUE.equals(question.getSubjective())) {
				sb.append("<span style=\"color: red;\">（{{i18n:tags.question.answer.notunique}}）</span>");
			}
			String tpl;
			// Questions that are both zxxk and subjective get the block without its label.
			if(QuestionTagUtils.isZxxkQuestion(question) && QuestionTagUtils.isSubjective(question)){
				tpl = "<div class=\"q-rightanswer f-clearfix\">" +
						"<div>{{RIGHT_ANSWER}}</div>" +
						"</div>";
			}else{
				tpl = "<div class=\"q-rightanswer f-clearfix\">" +
						"\t<label>【{{i18n:tags.question.right.answer}}】</label>" +
						"\t<div>{{RIGHT_ANSWER}}</div>" +
						"</div>";
			}
			return tpl.replace("{{RIGHT_ANSWER}}", sb.toString());
		}
		return null;
	}

	@Override
	public String buildExplain(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		// Needs both the right-answer and explain flags, so explanations never appear without
		// answers.
		if(tagAttrs.isShowRightAnswer() && tagAttrs.isShowExplain() && !isParentQuestion(question)){
			List<String> images = parseAnalysisImages(question);
			String tpl;
			if(QuestionTagUtils.isZxxkQuestion(question)){
				tpl = "<div class=\"q-explain f-clearfix\">" +
						"<div>{{EXPLAIN}}</div>" +
						"</div>";
			}else{
				tpl = "<div class=\"q-explain f-clearfix\">" +
						"\t<label>【{{i18n:tags.question.explain}}】</label>" +
						"\t<div>{{EXPLAIN}}</div>" +
						"</div>";
			}
			// The second of exactly two images is the explanation; otherwise the analysis text is
			// used, or empty when there is no analysis.
			if(images.size() == 2) {
				return tpl.replace("{{EXPLAIN}}", images.get(1));
			}
			else {
				return tpl.replace("{{EXPLAIN}}",question.getAnalysis()!=null ? question.getAnalysis().getAnalysisContent():"");
			}
		}
		return null;
	}
	
	/**
	 * Matches each <img ...> tag lazily, up to its first closing >.
	 */
	public static final Pattern PATTERN_IMAGE = Pattern.compile("<img ([\\s\\S]+?)>");
	
	private List<String> parseAnalysisImages(QuestionDTO question) {
		// An empty list sends both callers down their text path, since its size is not 2.
		if(question.getAnalysis() == null || question.getAnalysis().getAnalysisContent() == null) {
			return Collections.emptyList();
		}
		Matcher matcher = PATTERN_IMAGE.matcher(question.getAnalysis().getAnalysisContent());
		List<String> images = new ArrayList<>();
		while(matcher.find()) {
			images.add(matcher.group());
		}
		return images;
	}
}
