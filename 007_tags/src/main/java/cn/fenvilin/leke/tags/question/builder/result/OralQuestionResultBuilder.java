/*
 * Renders oral questions in the result view. The stem goes through ExpressionUtils.eval. The
 * answer is built from the first result's answer and correction content, each passed through
 * ExpressionUtils.wrap and joined before a single eval. The HTML that results is escaped into a
 * hidden textarea.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.List;

import org.springframework.web.util.HtmlUtils;

/**
 * 口语_结果构造器
 */
public class OralQuestionResultBuilder extends AbstractQuestionResultBuilder {

	@Override
	public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		
		QuestionStem stem = question.getStem();
		if(stem != null && stem.getStemContent() != null) {
			return ExpressionUtils.eval(stem.getStemContent());
		}
		else {
			return null;
		}
	}

	@Override
	public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		String answerContent = "";
		List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
		if(CollectionUtils.isNotEmpty(answerResults)){
			AnswerResult answerResult = answerResults.get(0);
			// Unlike the essay builder, the correction is added after the answer rather than
			// replacing it, so both appear.
			if(answerResult.getMyAnswer() != null) {
				answerContent = answerContent + ExpressionUtils.wrap(answerResult.getMyAnswer());
			}
			/**
			 * 追加批改内容
			 */
			if(StringUtils.isNotEmpty(answerResult.getCorrectContent())){
				answerContent = answerContent + ExpressionUtils.wrap(answerResult.getCorrectContent());
			}
		}
		
		String html;
		// When there is no answer or correction text, a recorder placeholder appears only if the
		// input area is shown; otherwise the textarea is empty.
		if(StringUtils.hasText(answerContent)) {
			html = ExpressionUtils.eval(answerContent);
		}
		else if(tagAttrs.isShowInputArea()) {
			html = "<dfn class=\"j-dfn\" data-type=\"recorder\"></dfn>";
		}
		else {
			html = "";
		}
		// The rendered HTML is escaped, so the textarea holds it as text.
		return "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>".replace("{{ANSWER_CONTENT}}",  HtmlUtils.htmlEscape(html));
	}

}
