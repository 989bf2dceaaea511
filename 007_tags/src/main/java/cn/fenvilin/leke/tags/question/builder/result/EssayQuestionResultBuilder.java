/*
 * Puts an essay question's answer into a hidden textarea, HTML-escaped so that it stays text. The
 * first result's correction content, when non-empty, replaces the student's own answer. With no
 * results, the textarea is empty.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;

import java.util.List;

import org.springframework.web.util.HtmlUtils;

public class EssayQuestionResultBuilder extends AbstractQuestionResultBuilder{
	@Override
	public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
		if(CollectionUtils.isNotEmpty(answerResults)){
			AnswerResult answerResult = answerResults.get(0);
			String myAnswer = answerResult.getMyAnswer();
			// A non-empty correction wins over the original answer, and the two are never shown
			// together.
			if(StringUtils.isNotEmpty(answerResult.getCorrectContent())){
				myAnswer = answerResult.getCorrectContent();
			}
			return "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>".replace("{{ANSWER_CONTENT}}",  HtmlUtils.htmlEscape(myAnswer));
		}
		// Without any result, the same textarea is still emitted, so the page always finds an
		// answer element.
		return "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">{{ANSWER_CONTENT}}</textarea>".replace("{{ANSWER_CONTENT}}",  "");
	}
}
