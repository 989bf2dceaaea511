/*
 * Renders punctuation questions, where blanks (##n##) are read only inside $$...$$ segments of the
 * stem. dealSpacing turns each blank into a text input, numbered from 1 across all segments.
 * dealRightAnswer walks the same blanks in the same order, showing the matching answer when it is
 * flagged correct and removing the blank otherwise. The answer list is indexed by blank position,
 * so it needs at least as many entries as the stem has blanks.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.web.util.HtmlUtils;

/**
 * 标点题题接口定义
 *
 */
public class PunctuateQuestionBuilder extends CompletionQuestionBuilder {

    /**
     * Blanks outside $$ segments are left as they are. index runs across segments; for example,
     * two segments with 2 and 1 blanks give sequences 1, 2 and 3.
     */
    @Override
    protected String dealSpacing(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (question.getStem() == null) {
            return "";
        }
        String questionContent = question.getStem().getStemContent();
        if (StringUtils.isEmpty(questionContent)) {
            return "";
        }
        int index = 1;
        // \\${2} matches a literal $$, and the non-greedy group ends each segment at the next $$.
        Pattern patternPunctuation = Pattern.compile("\\${2}([\\s\\S]*?)\\${2}");
        Matcher matcherPunctuation = patternPunctuation.matcher(questionContent);
        while (matcherPunctuation.find()) {
            String stem = matcherPunctuation.group();
            stem = stem.substring(2, stem.length() - 2);

            Pattern pattern = Pattern.compile("##([\\s\\S]*?)##");
            Matcher matcher = pattern.matcher(stem);
            String item;
            while (matcher.find()) {
                item = matcher.group();
                item = item.substring(2, item.length() - 2);
                stem = replacePlaceholder(stem, item, index++, question);
            }
            // Each replacement hits the first remaining $$ segment, which is the one just matched,
            // because earlier segments have already lost their delimiters.
            questionContent = questionContent.replaceFirst("\\${2}([\\s\\S]*?)\\${2}", stem);
        }
        return questionContent;
    }

    /**
     * 替换
     */
    private String replacePlaceholder(String stem, String item, int index, QuestionDTO question) {
        int length = 1;
        try {
            length = Integer.parseInt(item);
        } catch (NumberFormatException e) {
            throw new LekeRuntimeException("Answer format error,question id is " + question.getQuestionId() + " , answer sequence is " + index);
        }
        String template = "<input type=\"text\" class=\"completion-answer\" name=\"{{QUESTION_ID}}_{{ANSWER_SEQUENCE}}\" value=\"{{MY_ANSWER_CONTENT}}\" data-size=\"{{COMPLETION_ANSWER_LENGTH}}\" title=\"{{MY_ANSWER_CONTENT}}\" style=\"border:none;border-bottom:1px solid #ccc; margin-left: 5px; padding:0px 0px 0px 5px;line-height:22px;width:{{COMPLETION_ANSWER_LENGTH}}em;\" />{{RESULT}}"
                .replace("{{QUESTION_ID}}", String.valueOf(question.getQuestionId()));
        template = template.replace("{{MY_ANSWER_CONTENT}}", "");
        template = template.replace("{{RESULT}}", "");
        template = template.replace("{{ANSWER_SEQUENCE}}", String.valueOf(index));
        template = template.replace("{{COMPLETION_ANSWER_LENGTH}}", String.valueOf(length * 2));
        template = template.replace("{{COMPLETION_ANSWER_LENGTH}}", String.valueOf(length * 2));
        // Replaces the first remaining ## marker in the segment, which is the one just parsed,
        // since earlier ones are already replaced.
        return stem.replaceFirst("##([\\s\\S]*?)##", template);

    }

    /**
     * 构建正确答案
     */
    @Override
    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Shown only when right answers are enabled, the question is not a parent and it has
        // answers. Unlike the parent class, the block always carries the label, even for zxxk
        // questions.
        if (tagAttrs.isShowRightAnswer() && !isParentQuestion(question)) {
            if (CollectionUtils.isNotEmpty(question.getAnswers())) {
                String rightAnswer = dealRightAnswer(tagAttrs, question);
                String tpl = "<div class=\"q-rightanswer f-clearfix\">"
                        + "	<label>【{{i18n:tags.question.right.answer}}】</label>"
                        + "	<div>{{RIGHT_ANSWER}}</div>"
                        + "</div>";
                tpl = tpl.replace("{{RIGHT_ANSWER}}", rightAnswer);
                return tpl;
            }
        }
        return null;
    }

    /**
     * 处理正确答案
     */
    private String dealRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (question.getStem() == null) {
            return "";
        }
        String questionContent = question.getStem().getStemContent();
        if (StringUtils.isEmpty(questionContent)) {
            return "";
        }
        int index = 0;
        List<Answer> answers = question.getAnswers();
        Pattern patternPunctuation = Pattern.compile("\\${2}([\\s\\S]*?)\\${2}");
        Matcher matcherPunctuation = patternPunctuation.matcher(questionContent);
        while (matcherPunctuation.find()) {
            String stem = matcherPunctuation.group();
            stem = stem.substring(2, stem.length() - 2);
            Pattern pattern = Pattern.compile("##([\\s\\S]*?)##");
            Matcher matcher = pattern.matcher(stem);
            String answerSpan;
            while (matcher.find()) {
                Answer answer = answers.get(index);
                if (answer.getIsCorrect()) {
                    answerSpan = "<span class=\"punctuate-answer\" title=\"{{PUNCTUATE_ANSWER}}\">{{PUNCTUATE_ANSWER}}</span>"
                            .replace("{{PUNCTUATE_ANSWER}}", HtmlUtils.htmlEscape(answer.getAnswerContent()));
                    stem = stem.replaceFirst("##([\\s\\S]*?)##", Matcher.quoteReplacement(answerSpan));
                } else {
                    // A blank whose answer is not flagged correct is removed, and the text on
                    // either side joins up.
                    stem = stem.replaceFirst("##([\\s\\S]*?)##", "");
                }
                index++;
            }
            questionContent = questionContent.replaceFirst("\\${2}([\\s\\S]*?)\\${2}", Matcher.quoteReplacement(stem));
        }
        return questionContent;
    }
}
