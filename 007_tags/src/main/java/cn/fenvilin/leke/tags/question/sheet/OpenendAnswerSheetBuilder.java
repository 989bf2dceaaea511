/*
 * Renders open-ended questions: the body shows only the score in parentheses, and the answer area
 * is a textarea holding the student's escaped answer. Subclasses override the body content or the
 * answer content while reusing the score and wrapper markup defined here.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.NumberUtils;
import cn.fenvilin.leke.model.question.AnswerResult;

import org.springframework.util.StringUtils;

/**
 * 开放题 Builder
 */
public class OpenendAnswerSheetBuilder extends AnswerSheetBuilder {

    /**
     * Only the content placeholder is filled here; {{QUESTION_BODY_RIGHT}} stays in the returned
     * string unchanged.
     */
    @Override
    protected String buildQuestionBody(AnswerSheetAttrs attrs) {
        String answerBody = "<div class=\"p-answer-body\">{{QUESTION_BODY_CONTENT}}{{QUESTION_BODY_RIGHT}}</div>";
        answerBody = answerBody.replace("{{QUESTION_BODY_CONTENT}}",this.buildQuestionBodyContent(attrs));
        return answerBody;
    }

    /**
     * Produces text such as (5分) from NumberUtils.formatScore applied to the scored question's
     * score.
     */
    @Override
    protected String buildQuestionOrdScore(AnswerSheetAttrs attrs){
        return "("+ NumberUtils.formatScore(attrs.getScoredQuestion().getScore())+"分)";
    }

    @Override
    protected String buildQuestionBodyContent(AnswerSheetAttrs attrs) {
        String answerContent = "";
        answerContent += this.buildQuestionOrdScore(attrs);
        return answerContent;
    }

    @Override
    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        String myAnswerContent = "";
        if(attrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())){
            AnswerResult answerResult = attrs.getQuestionResult().getAnswerArea().get(0);
            // Spring's StringUtils.isEmpty treats null and "" alike. An absent correction
            // therefore falls back to the student's own answer, which may itself be null.
            if(StringUtils.isEmpty(answerResult.getCorrectContent())){
                myAnswerContent = answerResult.getMyAnswer();
            }else{
                myAnswerContent = answerResult.getCorrectContent();
            }
        }
        String answer = "<div class=\"p-answer-input\"><textarea class=\"j-essay-answer\">{{MY_ANSWER_CONTENT}}</textarea></div>";
        // String.replace substitutes literally, so a $ or backslash in the answer needs no quoting
        // here.
        answer = answer.replace("{{MY_ANSWER_CONTENT}}",escapeHtml(myAnswerContent));
        return answer;
    }

    /**
     * Returns "" for null, so a missing answer leaves the textarea empty rather than showing null.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
