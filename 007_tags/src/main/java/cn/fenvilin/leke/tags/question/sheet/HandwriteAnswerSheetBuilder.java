/*
 * Renders a handwriting question's answer area as two hidden blocks: the stem with its images
 * evaluated, and a textarea holding the saved answer. It keeps the open-ended builder's body and
 * score and only changes how the answer content is produced.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 手写回答
 */
public class HandwriteAnswerSheetBuilder extends OpenendAnswerSheetBuilder {

    /**
     * Both parts fall back to empty strings. A missing stem or a missing result still produces the
     * two wrapper divs, never the text null.
     */
    @Override
    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        String stemContent = null;
        if(attrs.getQuestionDTO().getStem() != null){
            stemContent = ExpressionUtils.evalImg(attrs.getQuestionDTO().getStem().getStemContent());
        }
        if(stemContent==null){
            stemContent = "";
        }
        String answerContent = null;
        //我的笔记内容
        if(attrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())){
            AnswerResult answerResult = attrs.getQuestionResult().getAnswerArea().get(0);
            // Only the first answer-area entry is read. A non-empty correction is shown in place
            // of the student's own answer.
            if(StringUtils.isNotEmpty(answerResult.getCorrectContent())){
                answerContent = answerResult.getCorrectContent();
            }else{
                answerContent = answerResult.getMyAnswer();
            }
        }
        if(answerContent==null){
            answerContent = "";
        }
        // The stem is inserted unescaped because it is markup. The answer text is escaped because
        // it sits inside a textarea.
        stemContent = "<div class=\"j-stem-content\" style=\"display: none;\">" + stemContent + "</div>";
        answerContent = "<div class=\"p-answer-input\"><textarea class=\"j-essay-answer\" style=\"display: none;\">" + escapeHtml(answerContent) + "</textarea></div>";
        return stemContent+answerContent;
    }

    /**
     * Escapes the five HTML-special characters, so a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null
     * input returns null.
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
