/*
 * Renders a punctuation question's stem as HTML: each $$...$$ segment is cut out, and each ##n##
 * marker inside it is replaced in order. dealSpacing turns each marker into a text box that holds
 * the student's answer and, optionally, a right/wrong mark. buildBugFixContent instead puts the
 * escaped text of the given answers in place of the markers. Both walk the segments in document
 * order with one running counter, so the n-th marker in the whole stem reads entry n-1 of the
 * answer lists. The right answer is delegated to a PunctuateQuestionBuilder.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.PunctuateQuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.helper.FillblankHelper;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 标点题生成
 *
 */
public class PunctuateQuestionResultBuilder extends CompletionQuestionResultBuilder {

    /**
     * Used only by buildRightAnswer.
     */
    private PunctuateQuestionBuilder pqb = new PunctuateQuestionBuilder();

    @Override
    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return pqb.buildRightAnswer(tagAttrs, question);
    }

    @Override
    protected String dealSpacing(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (question.getStem() == null) {
            return "";
        }
        String questionContent = question.getStem().getStemContent();
        if (StringUtils.isEmpty(questionContent)) {
            return "";
        }
        List<AnswerResult> answerResults = this.getMyAnswer(tagAttrs, question);
        List<AnswerResult> correctResults = this.getCorrectResults(tagAttrs, question);

        // The 1-based counter is not reset per segment. For example, segments holding 2 and 3
        // markers number their boxes 1 to 5 and read answer entries 0 to 4.
        int index = 1;
        // The lazy [\s\S]*? stops each match at the nearest closing $$ and lets a segment span
        // line breaks.
        Matcher matcher1 = Pattern.compile("\\${2}([\\s\\S]*?)\\${2}").matcher(questionContent);
        //替换每道标点
        while (matcher1.find()) {
            String stem = matcher1.group();
            // Strips the two-character delimiters on each side, leaving only the segment body.
            stem = stem.substring(2, stem.length() - 2);
            Matcher matcher2 = Pattern.compile("##([\\s\\S]*?)##").matcher(stem);
            //每一个标点
            while (matcher2.find()) {
                String item = matcher2.group();
                item = item.substring(2, item.length() - 2);

                // A non-empty list must hold at least one entry per marker, or get throws
                // IndexOutOfBoundsException. A null or empty list simply yields empty boxes.
                AnswerResult answerResult = CollectionUtils.isNotEmpty(answerResults) ? answerResults.get(index - 1) : null;
                AnswerResult correctResult = CollectionUtils.isNotEmpty(correctResults) ? correctResults.get(index - 1) : null;
                stem = replacePlaceholder(stem, item, index++, question, answerResult, correctResult, tagAttrs.isShowResult());
            }
            // Segments already processed no longer carry $$ delimiters, so the first match left in
            // questionContent is the segment just rebuilt. quoteReplacement keeps any $ or \ in
            // the HTML literal.
            questionContent = questionContent.replaceFirst("\\${2}([\\s\\S]*?)\\${2}", Matcher.quoteReplacement(stem));
        }
        return questionContent;
    }

    private String replacePlaceholder(String stem, String item, int index, QuestionDTO question,
                                      AnswerResult answerResult, AnswerResult correctResult, boolean showResult) {
        // The marker body must be an integer width. Something like ##abc## raises
        // LekeRuntimeException carrying the question id and the box number.
        int length = 1;
        try {
            length = Integer.parseInt(item);
        } catch (NumberFormatException e) {
            throw new LekeRuntimeException("Answer format error,question id is "
                    + question.getQuestionId() + " , answer sequence is " + index);
        }
        String template = "";
        template = "<input type=\"text\" class=\"completion-answer\" "
                + "name=\"{{QUESTION_ID}}_{{ANSWER_SEQUENCE}}\" "
                + "value=\"{{MY_ANSWER_CONTENT}}\" "
                + "data-size=\"{{COMPLETION_ANSWER_LENGTH}}\" "
                + "title=\"{{MY_ANSWER_CONTENT}}\" "
                + "style=\"border:none;border-bottom:1px solid #ccc; margin-left: 5px; padding:0px 0px 0px 5px;line-height:22px;width:{{COMPLETION_ANSWER_LENGTH}}em;\" />"
                + "{{RESULT}}";
        // String.replace substitutes every occurrence, so the answer fills both value and title
        // with one call.
        template = template.replace("{{QUESTION_ID}}", String.valueOf(question.getQuestionId()));
        if (answerResult != null) {
            // Escaped because the answer lands in both the value and the title attributes; a ## in
            // it is escaped too, so that it is not taken for the next box. A null answer shows as empty.
            template = template.replace("{{MY_ANSWER_CONTENT}}", StringEscapeUtils.escapeHtml(StringUtils.defaultString(answerResult.getMyAnswer())).replace("##", "#&#35;"));
        } else {
            template = template.replace("{{MY_ANSWER_CONTENT}}", "");
        }

        if (showResult) {
            // If no grading entry exists, buildResult receives null rather than a decided true or
            // false.
            Boolean isRight = correctResult != null ? correctResult.getIsRight() : null;
            template = template.replace("{{RESULT}}", FillblankHelper.buildResult(isRight));
        } else {
            template = template.replace("{{RESULT}}", "");
        }
        template = template.replace("{{ANSWER_SEQUENCE}}", String.valueOf(index));
        // The width is doubled in em. For example, ##3## gives data-size 6 and a width of 6em.
        template = template.replace("{{COMPLETION_ANSWER_LENGTH}}", String.valueOf(length * 2));
        template = template.replace("{{COMPLETION_ANSWER_LENGTH}}", String.valueOf(length * 2));

        // This replaces only the first marker left in the stem, which is the one just read,
        // because earlier markers have already become HTML.
        return stem.replaceFirst("##([\\s\\S]*?)##", Matcher.quoteReplacement(template));
    }

    @Override
    protected String buildBugFixContent(QuestionTagAttrs tagAttrs, QuestionDTO question, List<AnswerResult> answerResults) {
        // For a sheet answer, the result is the evaluated expression of the first answer, and the
        // stem is not used at all.
        if (QuestionTagUtils.isSheetAnswer(answerResults)) {
            return ExpressionUtils.eval(answerResults.get(0).getMyAnswer());
        }
        if (question.getStem() == null || StringUtils.isEmpty(question.getStem().getStemContent())) {
            return "";
        }
        String content = question.getStem().getStemContent();

        int index = 1;
        Matcher matcher1 = Pattern.compile("\\${2}([\\s\\S]*?)\\${2}").matcher(content);
        while (matcher1.find()) {
            String stem = matcher1.group();
            stem = stem.substring(2, stem.length() - 2);

            Matcher matcher2 = Pattern.compile("##([\\s\\S]*?)##").matcher(stem);
            while (matcher2.find()) {
                // Unlike dealSpacing, this has no null or empty guard, so answerResults must hold
                // one entry per marker across all segments.
                AnswerResult answerResult = answerResults.get(index - 1);
                // The answer text stands in for the marker, escaped the same way as the boxes. A
                // null answer becomes empty.
                stem = stem.replaceFirst("##([\\s\\S]*?)##", Matcher.quoteReplacement(StringEscapeUtils.escapeHtml(StringUtils.defaultString(answerResult.getMyAnswer())).replace("##", "#&#35;")));
                index++;
            }
            content = content.replaceFirst("\\${2}([\\s\\S]*?)\\${2}", Matcher.quoteReplacement(stem));
        }
        return content;
    }
}
