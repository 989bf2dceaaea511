/*
 * Renders fill-in-the-blank questions. Each ##n## marker in the stem becomes a text input whose
 * width comes from n; blanks are numbered from 1 in stem order and named questionId_sequence. The
 * class also builds the correct-answer and explanation blocks, which parent questions do not get,
 * and the answer area is null. PunctuateQuestionBuilder overrides dealSpacing and reuses the rest.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.tpl.QuestionPlaceholder;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 填空题题接口定义
 *
 */
public class CompletionQuestionBuilder extends AbstractQuestionBuilder {

    @Override
    public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        StringBuffer answerContent = new StringBuffer();
        answerContent.append(dealSpacing(tagAttrs, question));
        return answerContent.toString();
    }

    /**
     * Returns "" for a missing or empty stem. The text inside each marker must parse as an
     * integer; anything else raises LekeRuntimeException naming the question and the 1-based blank
     * number.
     */
    protected String dealSpacing(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (question.getStem() == null) {
            return "";
        }
        String questionContent = question.getStem().getStemContent();
        if (StringUtils.isEmpty(questionContent)) {
            return "";
        }
        // The pattern is non-greedy and uses [\\s\\S], so a marker may span lines but ends at the
        // first closing ##.
        Pattern pattern = Pattern.compile("##([\\s\\S]*?)##");
        // 获取 匹配 此模式的 匹配器
        Matcher matcher = pattern.matcher(questionContent);
        String item;
        int i = 1;
        // The matcher keeps scanning the original stem while questionContent is rewritten. This
        // lines up because replaceFirst below always hits the leftmost remaining marker, which is
        // the one just found.
        while (matcher.find()) {
            item = matcher.group();
            item = item.substring(2, item.length() - 2);
            int length = 1;
            try {
                length = Integer.parseInt(item);
            } catch (NumberFormatException e) {
                throw new LekeRuntimeException("Answer format error,question id is " + question.getQuestionId() + " , answer sequence is " + i);
            }
            //1个空格自动扩充为2x的宽度（仅对除英语外的其他科目）
            int size;
            // English keeps the width as given and other subjects double it; for example, ##3##
            // gives 3em in English and 6em elsewhere, with the same value in data-size.
            if (QuestionPlaceholder.ENGLISH_SUBJECT_ID.equals(question.getSubjectId())) {
                size = length;
            } else {
                size = length * 2;
            }
            String t = "<input type=\"text\" class=\"completion-answer\" name=\"{{QUESTION_ID}}_{{ANSWER_SEQUENCE}}\" value=\"{{MY_ANSWER_CONTENT}}\" data-size=\"{{COMPLETION_ANSWER_LENGTH}}\" title=\"{{MY_ANSWER_CONTENT}}\" style=\"border:none;border-bottom:1px solid #ccc; margin-left: 5px; padding:0px 0px 0px 5px;line-height:22px;width:{{COMPLETION_ANSWER_LENGTH}}em;\" />{{RESULT}}";
            t = t.replace("{{QUESTION_ID}}", question.getQuestionId() + "");
            t = t.replace("{{MY_ANSWER_CONTENT}}", "");
            t = t.replace("{{RESULT}}", "");
            t = t.replace("{{ANSWER_SEQUENCE}}", i + "");
            t = t.replace("{{COMPLETION_ANSWER_LENGTH}}", size + "");
            t = t.replace("{{COMPLETION_ANSWER_LENGTH}}", size + "");
            // The generated input is used as a regex replacement string; it holds only fixed text
            // and numbers, so it is inserted literally.
            questionContent = questionContent.replaceFirst("##([\\s\\S]*?)##", t);
            i++;
        }
        return questionContent;
    }

    /**
     * 构建我的答案，填空题不需要实现（如果需要，请在子类具体品目实现）
     */
    @Override
    public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return null;
    }

    /**
     * 构建正确答案
     */
    @Override
    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Correct answers are joined as "content ; " each. Returns null when right answers are
        // hidden, for parent questions, and when there are no options or none is correct.
        if (tagAttrs.isShowRightAnswer() && !isParentQuestion(question)) {
            if (CollectionUtils.isNotEmpty(question.getAnswers())) {
                StringBuffer sb = new StringBuffer();
                for (Answer answer : question.getAnswers()) {
                    if (answer.getIsCorrect()) {
                        sb.append(answer.getAnswerContent() + " " + ";" + " ");
                    }
                }
                //判断是否有正确的答案,如果未设置正确答案则不显示
                if (StringUtils.isEmpty(sb.toString())) {
                    return null;
                }
                if (Boolean.TRUE.equals(question.getSubjective())) {
                    sb.append("<span style=\"color: red;\">（{{i18n:tags.question.answer.notunique}}）</span>");
                }

                String tpl = "<div class=\"q-rightanswer f-clearfix\">"
                        + "	<label>【{{i18n:tags.question.right.answer}}】</label>"
                        + "	<div>{{RIGHT_ANSWER}}</div>"
                        + "</div>";
                //zxxk主观题不显示"正确答案"标签
                if (QuestionTagUtils.isZxxkQuestion(question) && QuestionTagUtils.isSubjective(question)) {
                    // zxxk subjective questions get the block without the label.
                    tpl = "<div class=\"q-rightanswer f-clearfix\">"
                            + "<div>{{RIGHT_ANSWER}}</div>"
                            + "</div>";
                }
                tpl = tpl.replace("{{RIGHT_ANSWER}}", sb.toString());
                return tpl;
            }
        }
        return null;
    }

    /**
     * 构建解析
     */
    @Override
    public String buildExplain(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // The explanation needs both the right-answer flag and the explain flag and is skipped for
        // parent questions; a missing analysis gives an empty body.
        if (tagAttrs.isShowRightAnswer() && tagAttrs.isShowExplain() && !isParentQuestion(question)) {
            String tpl = "<div class=\"q-explain f-clearfix\">"
                    + "	<label>【{{i18n:tags.question.explain}}】</label>"
                    + "	<div>{{EXPLAIN}}</div>"
                    + "</div>";
            //zxxk题不显示"解析"标签
            if (QuestionTagUtils.isZxxkQuestion(question)) {
                // Unlike the right-answer block, this applies to zxxk questions whether subjective
                // or not.
                tpl = "<div class=\"q-explain f-clearfix\">"
                        + "<div>{{EXPLAIN}}</div>"
                        + "</div>";
            }
            tpl = tpl.replace("{{EXPLAIN}}", question.getAnalysis() != null ? question.getAnalysis().getAnalysisContent() : "");
            return tpl;
        }
        return null;

    }
}
