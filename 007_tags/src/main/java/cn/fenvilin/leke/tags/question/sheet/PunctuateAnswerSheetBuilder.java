/*
 * Renders fill-in-the-blank questions whose stem marks answer spans with $$...$$ and the blanks
 * inside them with ##word##. Each blank becomes a text input holding the student's answer plus an
 * optional right or wrong mark. Blanks are numbered 1, 2, 3 across the whole stem so that they
 * line up with the answer-area and answer-result lists. Separate passes over the same stem produce
 * the correct-answer view and the correction-mode text. When QuestionTagUtils.isSheetAnswer
 * accepts the answer area, a textarea is used instead of inline inputs.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 单词填空
 */
public class PunctuateAnswerSheetBuilder extends AnswerSheetBuilder {

    /**
     * 答案
     */
    public static final String ANSWER_REGEX = "##\\w*##";

    /**
     * 表达式
     */
    public static final String PUNCTUATE_REGEX = "\\$\\$([^\\$]*)\\$\\$";

    /**
     * The same condition as in buildQuestionAnswerContent picks the layout. A sheet answer outside
     * correction mode, or one that is fully right in correction mode, gets an empty body because
     * its textarea is rendered as the answer content. Every other case renders the stem with
     * inline inputs.
     */
    @Override
    protected String buildQuestionBody(AnswerSheetAttrs attrs) {
        String answerBody;
        if(attrs.getQuestionResult() != null  && QuestionTagUtils.isSheetAnswer(attrs.getQuestionResult().getAnswerArea())
                && (attrs.isBugfix() == false || attrs.getQuestionResult().getTotalIsRight()) ) {
            answerBody = "<div class=\"p-answer-body\">{{QUESTION_BODY_CHILDREN}}</div>";
            answerBody = answerBody.replace("{{QUESTION_BODY_CHILDREN}}", "");
        }else{
            answerBody = "<div class=\"p-answer-body\">{{QUESTION_BODY_CONTENT}}{{QUESTION_BODY_RIGHT}}</div>";
            answerBody = answerBody.replace("{{QUESTION_BODY_CONTENT}}",buildQuestionStem(attrs));
        }
        return answerBody;
    }

    /**
     * 构建题目。
     */
    protected String buildQuestionStem(AnswerSheetAttrs attrs) {
        if(attrs.getQuestionDTO().getStem() == null || StringUtils.isEmpty(attrs.getQuestionDTO().getStem().getStemContent())){
            return "";
        }
        String stemHtml = attrs.getQuestionDTO().getStem().getStemContent();
        Pattern template = Pattern.compile(PUNCTUATE_REGEX);
        Matcher texMather = template.matcher(stemHtml);
        // Each $$...$$ span has its blanks replaced, then the rebuilt span replaces the first
        // remaining $$...$$ in stemHtml. The matcher still walks the original string, and earlier
        // spans have already lost their $$ marks, so the first remaining one is the current span.
        // For example, "a $$x ##p## y ##q##$$" yields inputs for blanks 1 and 2 and drops the $$
        // marks.
        int index = 1;
        while (texMather.find()) {
            //替换表达式
            String readyReplaceStr = texMather.group();

            //去掉首尾的$$
            String realLatexStr = readyReplaceStr.substring(2, readyReplaceStr.length() - 2);
            Pattern childTemplate = Pattern.compile(ANSWER_REGEX);
            Matcher childTexMather = childTemplate.matcher(realLatexStr);
            // childTexMather counts blanks in the original span text while realLatexStr is
            // rewritten. Each find replaces the leftmost remaining blank, and index is passed
            // before it increments, so the first blank gets 1.
            while (childTexMather.find()){
                realLatexStr = this.buildQuestionTemplate(attrs, realLatexStr,index++);
            }
            // quoteReplacement stops $ and backslash in the rebuilt HTML from being read as group
            // references.
            stemHtml = stemHtml.replaceFirst(PUNCTUATE_REGEX, Matcher.quoteReplacement(realLatexStr));
        }
        stemHtml = "<div class=\"p-punctuate-input\">{{QUESTION_BODY_ANSWERLIST}}</div>".replace("{{QUESTION_BODY_ANSWERLIST}}", stemHtml);
        return stemHtml;
    }

    /**
     * 用答题输入框替换第一个填空占位符。
     *
     * @param realLatexStr 要渲染的模板
     * @return 模板内容。
     */
    private String buildQuestionTemplate(AnswerSheetAttrs attrs, String realLatexStr,int index) {
        //去掉填空 构建答案
        AnswerResult answerResult = null;
        AnswerResult correctAnswerResult = null;
        // index is 1-based, so entry index-1 of both the answer area and the answer results
        // belongs to this blank; both lists are read at the same position.
        if(attrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())){
            answerResult = attrs.getQuestionResult().getAnswerArea().get(index-1);
            correctAnswerResult = attrs.getQuestionResult().getAnswerResults().get(index-1);
        }
        String punctuateBodyTpl = "<input type=\"text\" class=\"p-punctuate-answer\" value=\"{{MY_ANSWER_CONTENT}}\"/>{{QUESTION_BODY_RIGHT}}";
        // The student's answer is escaped because it goes into a double-quoted value attribute; a
        // null answer becomes an empty value.
        punctuateBodyTpl = punctuateBodyTpl.replace("{{MY_ANSWER_CONTENT}}",answerResult != null ? escapeHtml(answerResult.getMyAnswer()) : "");
        punctuateBodyTpl = punctuateBodyTpl.replace("{{QUESTION_BODY_RIGHT}}",this.buildAnswerOperateResult(attrs,correctAnswerResult,index));
        return realLatexStr.replaceFirst(ANSWER_REGEX, Matcher.quoteReplacement(punctuateBodyTpl));
    }

    /**
     * 构建答案操作结果
     */
    private String buildAnswerOperateResult(AnswerSheetAttrs attrs, AnswerResult answerResult,int index) {
        // Shows nothing when correction info is hidden. With no result, it shows a wrong mark if
        // the question's answer at this position has content, otherwise nothing. With a result, a
        // right but empty answer shows nothing and a right non-empty answer shows a right mark. A
        // wrong mark appears whenever isRight is not TRUE, including null.
        if(!attrs.isShowCorrectInfo()){
            return "";
        }
        if(answerResult == null){
            Answer answer = attrs.getQuestionDTO().getAnswers().get(index-1);
            if(StringUtils.isNotEmpty(answer.getAnswerContent())){
                return "<i class=\"p-right-error\"></i>";
            }else{
                return "";
            }
        }
        if(Boolean.TRUE.equals(answerResult.getIsRight())){
            if(StringUtils.isEmpty(answerResult.getMyAnswer())){
                return "";
            }else{
                return "<i class=\"p-right-all\"></i>";
            }
        }else{
            return "<i class=\"p-right-error\"></i>";
        }
    }

    /**
     * 构建正确答案
     */
    @Override
    public String buildQuestionBodyRight(AnswerSheetAttrs attrs){
        // Rebuilds the stem with each blank replaced by the matching answer's content, taking
        // answers from index 0 in blank order; an answer not marked correct erases its blank. For
        // "$$##a## and ##b##$$" with answers [correct "cat", not correct], the result is a span
        // showing cat followed by " and ".
        if(!attrs.isShowRightAnswer())
            return "";
        List<Answer> answers = attrs.getQuestionDTO().getAnswers();
        if(attrs.getQuestionDTO().getStem() == null || CollectionUtils.isEmpty(answers)){
            return "";
        }
        String stemHtml = attrs.getQuestionDTO().getStem().getStemContent();
        if(StringUtils.isEmpty(stemHtml))
            return "";

        Pattern template = Pattern.compile(PUNCTUATE_REGEX);
        Matcher texMather = template.matcher(stemHtml);
        int index = 0;
        while (texMather.find()) {
            //替换表达式
            String readyReplaceStr = texMather.group();

            //去掉首尾的$$
            String realLatexStr = readyReplaceStr.substring(2, readyReplaceStr.length() - 2);
            Pattern childTemplate = Pattern.compile(ANSWER_REGEX);
            Matcher childTexMather = childTemplate.matcher(realLatexStr);
            while (childTexMather.find()){
                Answer answer = answers.get(index++);
                if(answer.getIsCorrect() == false){
                    realLatexStr = realLatexStr.replaceFirst(ANSWER_REGEX,"");
                    continue;
                }
                String rightTpl = "<span class=\"p-special\" title=\"{{MY_ANSWER_CONTENT}}\">{{MY_ANSWER_CONTENT}}</span>";
                rightTpl = rightTpl.replace("{{MY_ANSWER_CONTENT}}",answer.getAnswerContent());
                realLatexStr = realLatexStr.replaceFirst(ANSWER_REGEX, Matcher.quoteReplacement(rightTpl));
            }
            stemHtml = stemHtml.replaceFirst(PUNCTUATE_REGEX, Matcher.quoteReplacement(realLatexStr));
        }

        // The stem with its filled blanks goes after a label resolved from the i18n key and a
        // full-width colon.
        String rightAnswer = "<div class=\"p-answer-right\"><label>{{i18n:tags.question.right.answer}}\uff1a</label><div>{{QUESTION_BODY_RIGHT_DTL}}</div></div>";
        rightAnswer = rightAnswer.replace("{{QUESTION_BODY_RIGHT_DTL}}", stemHtml);
        return rightAnswer;
    }

    @Override
    protected String buildQuestionOperateResult(AnswerSheetAttrs attrs) {
        if (!attrs.isShowCorrectInfo()) {
            return "";
        }
        // The score is shown only when correction info is on and a result exists.
        if(attrs.getQuestionResult() == null)
            return "";
        return this.buildQuestionOperateScore(attrs);
    }

    @Override
    protected String buildBugFixContent(AnswerSheetAttrs attrs, List<AnswerResult> answerResults) {
        //简答之类的
        if(QuestionTagUtils.isSheetAnswer(answerResults))
            return ExpressionUtils.eval(answerResults.get(0).getMyAnswer());

        // Past the sheet-answer case, each blank is replaced by the escaped answer at the same
        // 1-based position in answerResults. The $$ marks are removed, so the student's text reads
        // inline in the stem.
        if(attrs.getQuestionDTO().getStem() == null || StringUtils.isEmpty(attrs.getQuestionDTO().getStem().getStemContent())){
            return "";
        }
        String stemHtml = attrs.getQuestionDTO().getStem().getStemContent();
        Pattern template = Pattern.compile(PUNCTUATE_REGEX);
        Matcher texMather = template.matcher(stemHtml);
        int index = 1;
        while (texMather.find()) {
            //替换表达式
            String readyReplaceStr = texMather.group();

            //去掉首尾的$$
            String realLatexStr = readyReplaceStr.substring(2, readyReplaceStr.length() - 2);
            Pattern childTemplate = Pattern.compile(ANSWER_REGEX);
            Matcher childTexMather = childTemplate.matcher(realLatexStr);
            while (childTexMather.find()){
                //去掉填空 构建答案
                AnswerResult answerResult = answerResults.get(index-1);
                realLatexStr = realLatexStr.replaceFirst(ANSWER_REGEX, Matcher.quoteReplacement(escapeHtml(answerResult.getMyAnswer())));
                index++;
            }
            stemHtml = stemHtml.replaceFirst(PUNCTUATE_REGEX, Matcher.quoteReplacement(realLatexStr));
        }
        return stemHtml;
    }

    @Override
    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        //简单问题 && ((纠错模式 && 全对) || (非纠错模式))
        if(attrs.getQuestionResult() != null && QuestionTagUtils.isSheetAnswer(attrs.getQuestionResult().getAnswerArea()) && (attrs.isBugfix() == false || attrs.getQuestionResult().getTotalIsRight())) {
            String myAnswerContent = "";
            if(CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())){
                AnswerResult answerResult = attrs.getQuestionResult().getAnswerArea().get(0);
                // A non-empty correction replaces the student's own answer.
                if(StringUtils.isEmpty(answerResult.getCorrectContent())){
                    myAnswerContent = answerResult.getMyAnswer();
                }else{
                    myAnswerContent = answerResult.getCorrectContent();
                }
            }
            String answer = "<div class=\"p-answer-input\"><textarea class=\"j-essay-answer\">{{MY_ANSWER_CONTENT}}</textarea></div>";
            answer = answer.replace("{{MY_ANSWER_CONTENT}}", escapeHtml(myAnswerContent));
            return answer;
        }else {
            return super.buildQuestionAnswerContent(attrs);
        }
    }

    /**
     * Returns "" for null, so inputs and the textarea show nothing rather than the text null.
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
