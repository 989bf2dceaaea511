/*
 * Renders spoken-answer questions on top of the open-ended builder. The body shows the evaluated
 * stem and the score in one wrapped block. The answer area evaluates the student's saved answer
 * and any correction; when nothing is saved and the sheet is editable, it shows a recorder
 * placeholder instead. The resulting HTML is escaped into the shared textarea markup.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 口语Builder
 * 适用题型 口语
 */
public class OralAnswerSheetBuilder extends OpenendAnswerSheetBuilder {

    /**
     * Stem and score are concatenated before ExpressionUtils.wrap so that both sit in one wrapper.
     */
    @Override
    protected String buildQuestionBodyContent(AnswerSheetAttrs attrs) {
        String stemContent = "";
        QuestionStem stem = attrs.getQuestionDTO().getStem();
        if(stem != null && stem.getStemContent() != null){
            stemContent += ExpressionUtils.eval(stem.getStemContent());
        }
        stemContent += this.buildQuestionOrdScore(attrs);
        stemContent = ExpressionUtils.wrap(stemContent);
        return stemContent;
    }

    /**
     * 渲染答案内容
     */
    @Override
    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        String myAnswerContent = "";
        if(attrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())){
            AnswerResult answerResult = attrs.getQuestionResult().getAnswerArea().get(0);
            // The student's answer and the correction are each wrapped and appended, answer first,
            // so that both are evaluated together below.
            if(answerResult.getMyAnswer() != null){
                myAnswerContent += ExpressionUtils.wrap(answerResult.getMyAnswer());
            }
            if(StringUtils.hasText(answerResult.getCorrectContent())){
                myAnswerContent += ExpressionUtils.wrap(answerResult.getCorrectContent());
            }
        }
        String html;
        if(StringUtils.hasText(myAnswerContent)){
              html = ExpressionUtils.eval(myAnswerContent);
        } else if (attrs.isEditabled()) {
            html = "<dfn class=\"j-dfn\" data-type=\"recorder\"></dfn>";
        } else {
            html = "";
        }

        // The evaluated HTML is escaped because it is placed as text inside a textarea.
        String answer = "<div class=\"p-answer-input\"><textarea class=\"j-essay-answer\">{{MY_ANSWER_CONTENT}}</textarea></div>";
        answer = answer.replace("{{MY_ANSWER_CONTENT}}", escapeHtml(html));
        return answer;
    }

    /**
     * Uses the same five-character escaping as the parent's private helper, except that null input
     * returns null.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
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
