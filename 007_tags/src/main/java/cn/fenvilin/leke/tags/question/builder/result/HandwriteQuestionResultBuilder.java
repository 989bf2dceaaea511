/*
 * Renders a handwritten question in the result view. The stem goes through ExpressionUtils.evalImg
 * into a hidden div, and the answer goes into a hidden textarea, HTML-escaped. The answer is the
 * first result's correction content when that is non-empty, otherwise the student's own answer.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.List;

import org.springframework.web.util.HtmlUtils;

/**
 * 实物题
 */
public class HandwriteQuestionResultBuilder extends AbstractQuestionResultBuilder {

	@Override
	public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		String stemContent = null;
		if(question.getStem() != null){
			stemContent = ExpressionUtils.evalImg(question.getStem().getStemContent());
		}
		// A missing stem, or a null from evalImg, leaves the div empty instead of printing "null".
		if(stemContent == null) {
			stemContent = "";
		}
		return "<div class=\"j-stem-content\" style=\"display: none;\">"+stemContent+"</div>";
	}

	
	@Override
	public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		// Stays empty when there are no results, giving an empty textarea.
		String answerContent = "";
		List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
		if(CollectionUtils.isNotEmpty(answerResults)){
			AnswerResult answerResult = answerResults.get(0);
			// A non-empty correction replaces the student's answer; an empty correction falls back
			// to myAnswer.
			if(StringUtils.isNotEmpty(answerResult.getCorrectContent())){
				answerContent = answerResult.getCorrectContent();
			}else{
				answerContent = answerResult.getMyAnswer();
			}
		}
		return "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>".replace("{{ANSWER_CONTENT}}",  HtmlUtils.htmlEscape(answerContent));
	}

}
