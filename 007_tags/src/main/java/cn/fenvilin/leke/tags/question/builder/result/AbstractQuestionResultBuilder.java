/*
 * Builds the HTML pieces shown around a question's result: grading and comment tools, the review
 * marker, the right/wrong icon and score, teacher comments, the answer-record history, and the
 * practice, doubt, collect and experience buttons. bulidHTML takes the skeleton from the parent
 * builder and fills each {{...}} placeholder by calling one build method per slot, always in the
 * same fixed order. Every builder reads the same shared input: the flags and QuestionResult on
 * QuestionTagAttrs, plus the QuestionDTO. Subclasses supply buildMyAnswer, and they may override
 * buildAnswerContent-style hooks, buildBugFixContent and getQuestionResult. isRight, getMyAnswer,
 * getCorrectResults, buildResult and buildResultScore reach the result through getQuestionResult;
 * the other builders call tagAttrs.getQuestionResult() directly.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.NumberUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.CorrectComment;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.builder.AbstractQuestionBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.util.HtmlUtils;

/**
 * <pre>
 *      题目结果相关DOM元素的构建：
 *      1、考评打分、批注、复查工具
 *      2、题目结果打钩及分数值
 *      3、批注、答题记录
 *      4、重练、疑问、收藏、心得等按钮
 *
 * </pre>
 */
public abstract class AbstractQuestionResultBuilder extends AbstractQuestionBuilder {

    /**************************************************************************************/
    /*                                                                                    */
    /*                                     考评打分工具支持                                */
    /*                                                                                    */
    /**************************************************************************************/

    public String buildCorrectTool(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // Only an explicit FALSE marks a question objective, so a null subjective flag still gets
        // the grading tool if the tool flag is on.
        if (Boolean.FALSE.equals(questionDTO.getSubjective()) || !tagAttrs.isShowCorrectTool()) {
            return null;
        }

        // A question with sub-questions gets no tool of its own here. Its subs are rendered one by
        // one with their own attrs, so they carry the tools instead.
        if (questionDTO.getHasSub()) {
            return null;
        }

        //值绑定
        String scoreStr = NumberUtils.formatScore(tagAttrs.getScoredQuestion().getScore());

        //挖空题不显示枪头图标
        String showIcon = String.valueOf(!"FillBlank".equals(questionDTO.getTemplate()));
        // data-total carries the question's full score from the scored question. {{CORRECT_JSON}}
        // is either filled with extra attributes or removed, so the placeholder never reaches the
        // output.
        String html = "<span class=\"j-grading\" data-total=\"{{SCORE}}\" data-showicon=\"{{SHOWICON}}\" {{CORRECT_JSON}}><span class=\"j-correctresult\"></span><i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.result}}\"></i></span>";
        html = html.replace("{{SCORE}}", scoreStr).replace("{{SHOWICON}}", showIcon);

        // A non-null totalIsRight is the test for "already graded". For a graded wrong answer the
        // span gains data-correct="true", data-score set to the formatted earned score, and
        // data-right="false".
        if (tagAttrs.getQuestionResult() != null && tagAttrs.getQuestionResult().getTotalIsRight() != null) {//有批改结果
            StringBuilder correctJson = new StringBuilder();
            correctJson.append(" data-correct=\"").append(true).append("\"");
            correctJson.append(" data-score=\"").append(NumberUtils.formatScore(tagAttrs.getQuestionResult().getTotalResultScore())).append("\"");
            correctJson.append(" data-right=\"").append(tagAttrs.getQuestionResult().getTotalIsRight()).append("\"");
            html = html.replace("{{CORRECT_JSON}}", correctJson);
        } else {
            html = html.replace("{{CORRECT_JSON}}", "");
        }
        return html;
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                                     考评批注工具支持                                */
    /*                                                                                    */
    /**************************************************************************************/

    public String buildCommentTool(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // This runs the same sub-question and objective checks as the grading tool, in the other
        // order. The result is the same either way.
        if (questionDTO.getHasSub()) {
            return null;
        }
        if (Boolean.FALSE.equals(questionDTO.getSubjective()) || !tagAttrs.isShowCommentTool()) {
            return null;
        }

        // When the review tool is on, an answer that already passed rectification or is fully
        // right gets no comment tool. This branch reads the QuestionResult without a null check,
        // so a result must be present whenever the review tool is shown.
        if (tagAttrs.isShowReviewTool() &&
                (Boolean.TRUE.equals(tagAttrs.getQuestionResult().getIsPassedFix())
                        || Boolean.TRUE.equals(tagAttrs.getQuestionResult().getTotalIsRight()))) {
            return null;
        }

        // data-comments is a single-quoted attribute. The JSON put into it is passed through
        // HtmlUtils.htmlEscape, which turns quotes and angle brackets into entities so they cannot
        // end the attribute.
        String html = "<i class=\"q-comment j-comment\" data-comments='{{COMMENT_JSON}}'><span><span data-type=\"text\">文字</span><span data-type=\"audio\">语音</span><span data-type=\"micro\">微课</span></span></i>";
        // Saved comments are embedded only once the answer is graded. Otherwise the attribute is
        // left empty.
        if (tagAttrs.getQuestionResult() != null && tagAttrs.getQuestionResult().getTotalIsRight() != null) {
            if (tagAttrs.getQuestionResult().getCorrectComments() != null) {
                String commentJson = JsonUtils.toJSON(tagAttrs.getQuestionResult().getCorrectComments());
                html = html.replace("{{COMMENT_JSON}}", HtmlUtils.htmlEscape(commentJson));
            } else {
                html = html.replace("{{COMMENT_JSON}}", "");
            }
        } else {
            html = html.replace("{{COMMENT_JSON}}", "");
        }
        return html;
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                                     复查工具支持                                */
    /*                                                                                    */
    /**************************************************************************************/

    public String buildReviewTool(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // The review marker is limited to subjective questions, the same way as the grading tool:
        // an explicit FALSE or the tool flag being off returns null.
        if (Boolean.FALSE.equals(questionDTO.getSubjective()) || !tagAttrs.isShowReviewTool()) {
            return null;
        }
        if (questionDTO.getHasSub()) {
            return null;
        }

        // Answers that are already right or have passed rectification need no review. As in
        // buildCommentTool, a QuestionResult must be present here.
        if (Boolean.TRUE.equals(tagAttrs.getQuestionResult().getIsPassedFix()) ||
                Boolean.TRUE.equals(tagAttrs.getQuestionResult().getTotalIsRight())) {
            return null;
        }

        return "<span class=\"j-review\"></span>";
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                                 打钩/叉Icon和分数值支持                             */
    /*                                                                                    */
    /**************************************************************************************/

    /**
     * 构建题目结果图标
     */
    public String buildResult(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // The icon is skipped when results are hidden or when isParentQuestion reports true for
        // this question.
        if (!tagAttrs.isShowResult() || isParentQuestion(questionDTO)) {
            return null;
        }

        //显示打分工具时主观题不构建
        if (tagAttrs.isShowCorrectTool() && Boolean.TRUE.equals(questionDTO.getSubjective())) {
            // While the grading tool is shown, subjective questions get no icon from this method.
            // The same rule is repeated in buildResultScore.
            return null;
        }

        // The result has three states. null means there is no result or it is not graded, true
        // means right, and false means wrong.
        Boolean right = isRight(tagAttrs, questionDTO);
        if (right == null) {//未答题
            // For an ungraded answer, self-check mode picks a different empty-state icon from
            // normal mode.
            if (tagAttrs.isSelfCheck())//自主检测
                return "<i class=\"p-right-selfcheck\"></i>";//标识未打钩状态
            else
                return "<i class=\"p-right-empty\"></i>";//标识未打钩状态
        }
        if (right) {//正确
            return "<i class=\"p-right-all\"></i>";
        } else {//错误
            // A wrong answer that still earned points shows the half icon. For example, an earned
            // score of 2 gives p-right-half, while 0 or null gives p-right-error.
            QuestionResult questionResult = getQuestionResult(tagAttrs, questionDTO);
            if (questionResult != null && questionResult.getTotalResultScore() != null && questionResult.getTotalResultScore().doubleValue() > 0) {
                return "<i class=\"p-right-half\"></i>";
            } else {
                return "<i class=\"p-right-error\"></i>";
            }
        }
    }

    /**
     * 构建分数值
     */
    public String buildResultScore(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (!tagAttrs.isShowResultScore() || isParentQuestion(questionDTO)) {
            return null;
        }
        //显示打分工具时主观题不构建分数
        if (tagAttrs.isShowCorrectTool() && Boolean.TRUE.equals(questionDTO.getSubjective())) {
            return null;
        }
        // The score is shown only after grading. A missing result, or a null totalIsRight, leaves
        // the slot empty.
        QuestionResult qr = getQuestionResult(tagAttrs, questionDTO);
        if (null == qr || qr.getTotalIsRight() == null) {
            return null;
        }
        // The unit text 分 sits outside the span, so only the number carries the q-result-score
        // class.
        String html = "<span class=\"q-result-score\">{{RESULT_SCORE}}</span> 分";

        return html.replace("{{RESULT_SCORE}}", NumberUtils.formatScore(qr.getTotalResultScore()));
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                             题目批注、修正结果区域支持                              */
    /*                                                                                    */
    /**************************************************************************************/

    /**
     * 题目批注文字、语音、微课
     */
    public String buildComments(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        //客观题不显示批注
        if (Boolean.FALSE.equals(questionDTO.getSubjective()))
            return null;

        // Questions with sub-questions get no comment block. Each sub renders its own comments.
        if (questionDTO.getHasSub()) {//含子题不构建批注
            return null;
        }
        // Comments appear only when results are shown and a result exists. The subjective and
        // sub-question checks above come first.
        if (!tagAttrs.isShowResult() || tagAttrs.getQuestionResult() == null) //不显示批注或者无批注
        {
            return null;
        }

        List<CorrectComment> correctComments = tagAttrs.getQuestionResult().getCorrectComments();

        //构建批注信息
        StringBuilder comment = new StringBuilder();
        // Each comment becomes its own div, chosen by type. Audio becomes a dfn with a data-url,
        // micro becomes a link that opens in a new tab, and any other type, including null, is
        // shown as preformatted text.
        if (CollectionUtils.isNotEmpty(correctComments)) {
            for (CorrectComment correctComment : correctComments) {
                if ("audio".equals(correctComment.getType())) {
                    // A null link or text is written as nothing.
                    comment.append("<div><dfn class=\"j-dfn\" data-type=\"audio\" data-url=\"").append(escapeHtml(correctComment.getLink())).append("\"></dfn></div>");
                } else if ("micro".equals(correctComment.getType())) {
                    // In a micro comment, the link goes into href and the text becomes the visible
                    // anchor text. Both are escaped.
                    comment.append("<div><a href=\"").append(escapeHtml(correctComment.getLink())).append("\" target=\"_blank\">").append(escapeHtml(correctComment.getText())).append("</a></div>");
                } else {
                    String text = correctComment.getText();
                    comment.append("<div><pre>").append(escapeHtml(text)).append("</pre></div>");
                }
            }
        }
        // This wrapper is returned even when there are no comments, in which case the comment area
        // is empty.
        String html = "<div class=\"q-explain f-clearfix\">" +
                "\t<label>【{{i18n:tags.question.comment}}】</label>" +
                "\t<div class=\"comment-area\">{{CORRECT_COMMENT}}</div>" +
                "</div>";
        // The StringBuilder is passed straight to replace, which accepts any CharSequence as the
        // replacement.
        return html.replace("{{CORRECT_COMMENT}}", comment);
    }

    // 转义批注中的链接和文字（及子类中学生的作答），null 返回空串
    protected static String escapeHtml(String value) {
        // An absent link or text stays absent: null gives "" rather than the text "null".
        return value != null ? HtmlUtils.htmlEscape(value) : "";
    }

    /**
     * This builds the numbered history of earlier attempts (答题记录). The history is left out for
     * questions with sub-questions, when results are hidden, or when there are no records.
     */
    public String buildBugFixs(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (questionDTO.getHasSub()) {
            return null;
        }
        if (!tagAttrs.isShowResult()
                || tagAttrs.getQuestionResult() == null
                || CollectionUtils.isEmpty(tagAttrs.getQuestionResult().getAnswerRecords())) {//不显示修正结果或无修正结果
            return null;
        }
        // Each inner list is one attempt, numbered from 1 in list order. Three records therefore
        // give items labelled 第1次, 第2次 and 第3次.
        List<List<AnswerResult>> answerRecords = tagAttrs.getQuestionResult().getAnswerRecords();
        StringBuilder html = new StringBuilder();
        int i = 1;
        for (List<AnswerResult> answerResults : answerRecords) {
            // The text for each attempt comes from the overridable buildBugFixContent, so
            // subclasses control how an attempt is displayed.
            String answerContent = buildBugFixContent(tagAttrs, questionDTO, answerResults);

            String bugfixItem = "<li class=\"item\"><label>第{{BUGFIX_INDEX}}次：</label><div class=\"con\">{{BUGFIX_CONTENT}}</div></li>";
            bugfixItem = bugfixItem.replace("{{BUGFIX_INDEX}}", String.valueOf(i)).replace("{{BUGFIX_CONTENT}}", answerContent);
            html.append(bugfixItem);
            i++;
        }
        // All the attempt items go into one list that starts with the is-close class.
        String htmlBlocks = "<div class=\"m-correctrecord is-close\"><div class=\"btn\">答题记录 <i class=\"arrow\"></i></div><ul class=\"record\">{{BUGFIX_ITEMS}}</ul></div>";
        return htmlBlocks.replace("{{BUGFIX_ITEMS}}", html);
    }

    protected String buildBugFixContent(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO, List<AnswerResult> answerResults) {
        List<String> myAnswerStrList = new ArrayList<>();
        for (AnswerResult answerResult : answerResults) {
            // An empty correctContent means a typed answer. The student's text is escaped first
            // and then passed through ExpressionUtils.eval. Otherwise the stored correctContent,
            // used for choice answers, is used as it is.
            if (StringUtils.isEmpty(answerResult.getCorrectContent())) {// 录入答案
                myAnswerStrList.add(ExpressionUtils.eval(escapeHtml(answerResult.getMyAnswer())));
            } else {// 选择题答案内容
                myAnswerStrList.add(answerResult.getCorrectContent());
            }
        }
        // The parts of an attempt are joined with a full-width semicolon, so "a" and "b" become
        // "a；b". An empty joined text is shown as 未答题.
        String answerContent = CollectionUtils.convertToString(myAnswerStrList, "；");
        if (StringUtils.isEmpty(answerContent)) {
            return "未答题";
        } else {
            return answerContent;
        }
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                            重练、疑问、收藏、心得等相关按钮支持                     */
    /*                                                                                    */
    /**************************************************************************************/

    public String buildRePractice(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // Each of the four buttons follows the same pattern: it is shown only when its flag is
        // set, and never on a sub-question.
        if (!tagAttrs.isShowRePractice()) {
            return null;
        }
        if (isSubQuestion(questionDTO)) { //子题不构建
            return null;
        }
        return "<input type=\"button\" class=\"btn btn-green q-re-practice\" value=\"{{i18n:tags.question.button.practice}}\">";
    }

    public String buildDoubtButton(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (!tagAttrs.isShowDoubtButton()) {
            return null;
        }
        if (isSubQuestion(questionDTO)) { //子题不构建
            return null;
        }
        return "<i class=\"p-ask-question q-re-doubt\" title=\"{{i18n:tags.question.button.doubt}}\"></i>";
    }

    public String buildWrongButton(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (!tagAttrs.isShowWrongButton()) {
            return null;
        }
        if (isSubQuestion(questionDTO)) { //子题不构建
            return null;
        }
        return "<i class=\"p-collect q-re-wrong\" title=\"{{i18n:tags.question.button.wrong}}\"></i>";
    }

    public String buildExperieButton(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (!tagAttrs.isShowExperieButton()) {
            return null;
        }
        if (isSubQuestion(questionDTO)) { //子题不构建
            return null;
        }
        return "<i class=\"p-experience q-re-experie\" title=\"{{i18n:tags.question.button.experie}}\"></i>";
    }


    /**************************************************************************************/
    /*                                                                                    */
    /*                                   子类扩展方法                                       */
    /*                                                                                    */
    /**************************************************************************************/

    /**
     * 构建我的答案，由子类按题型实现
     */
    public String buildMyAnswer(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // This default returns null, which bulidHTML turns into an empty {{MY_ANSWER}}. Subclasses
        // that show the student's answer override it.
        return null;
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                                   结果数据获取                                      */
    /*                                                                                    */
    /**************************************************************************************/


    /**
     * 判断结果是否正确
     *
     * @return true表示正确，false表示错误，null表示未作答
     */
    public Boolean isRight(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // Going through getQuestionResult lets a subclass that overrides the lookup change this
        // answer too. A missing result counts as unanswered and gives null.
        QuestionResult questionResult = getQuestionResult(tagAttrs, questionDTO);
        if (null == questionResult) {
            return null;
        }
        return questionResult.getTotalIsRight();
    }

    /**
     * This is the single hook for finding the result. The default returns the result stored on the
     * attrs and ignores the question.
     */
    public QuestionResult getQuestionResult(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        return tagAttrs.getQuestionResult();
    }

    /**
     * This returns the answer-area entries of the result, or null when there is no result.
     */
    public List<AnswerResult> getMyAnswer(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        QuestionResult questionResult = getQuestionResult(tagAttrs, questionDTO);
        if (null == questionResult) {
            return null;
        }
        return questionResult.getAnswerArea();
    }

    /**
     * This returns the per-answer grading entries of the result, or null when there is no result.
     */
    public List<AnswerResult> getCorrectResults(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        QuestionResult questionResult = getQuestionResult(tagAttrs, questionDTO);
        if (null == questionResult) {
            return null;
        }
        return questionResult.getAnswerResults();
    }

    /**
     * This picks a CSS class token that marks the rectification state, or "" when none applies. It
     * never returns null. The checks run in a fixed order, and the first one that matches decides
     * the result.
     */
    public String buildBugFixCls(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        if (tagAttrs.getQuestionResult() == null) {
            return "";
        }
        if (questionDTO.getHasSub()) {
            return "";
        }
        if (tagAttrs.isEditabled()) {
            // In editable mode only need-rectify can appear. For example, with bugfix on,
            // totalIsRight false and isPassedFix null, the result is "need-rectify".
            if (tagAttrs.isBugfix() &&
                    !Boolean.TRUE.equals(tagAttrs.getQuestionResult().getTotalIsRight()) &&
                    !Boolean.TRUE.equals(tagAttrs.getQuestionResult().getIsPassedFix())) {
                return "need-rectify";
            }
            return "";//答对或者修正成功不显示
        }
        // No class is given while grading is shown, or when the answer is already fully right.
        if (tagAttrs.isShowCorrectTool() || Boolean.TRUE.equals(tagAttrs.getQuestionResult().getTotalIsRight())) {//显示打分工具或已答对不显示
            return "";
        }

        // A subjective question under review (subjective not explicitly FALSE) shows only a passed
        // state and skips the record-based states below.
        if (!Boolean.FALSE.equals(questionDTO.getSubjective()) && tagAttrs.isShowReviewTool()) {//主观题复查，不显示编辑记录
            if (Boolean.TRUE.equals(tagAttrs.getQuestionResult().getIsPassedFix())) { //复查通过
                return "rectify-ok";
            }
            return "";
        }

        // The states below depend on there being at least one earlier attempt recorded.
        if (CollectionUtils.isEmpty(tagAttrs.getQuestionResult().getAnswerRecords())) {//无编辑数据不显示
            return "";
        }

        // The three-state isPassedFix maps null to rectify-td, true to rectify-ok and false to
        // rectify-no.
        if (tagAttrs.getQuestionResult().getIsPassedFix() == null) {
            return "rectify-td";
        } else if (tagAttrs.getQuestionResult().getIsPassedFix()) {
            return "rectify-ok";
        } else {
            return "rectify-no";
        }
    }

    /**************************************************************************************/
    /*                                                                                    */
    /*                                   扩展父类方法以及标签定义                            */
    /*                                                                                    */
    /**************************************************************************************/

    @Override
    public String bulidHTML(QuestionTagAttrs tagAttrs, QuestionDTO questionDTO) {
        // The parent builds the skeleton with all the placeholders. Each slot below is then filled
        // in turn.
        String html = super.bulidHTML(tagAttrs, questionDTO);

        /**********************构建各类数据**********************/
        //我的答案
        String myAnswer = buildMyAnswer(tagAttrs, questionDTO);
        // A null fragment becomes "" because String.replace throws a NullPointerException on a
        // null replacement. It also makes sure no placeholder is left in the output.
        html = html.replace("{{MY_ANSWER}}", myAnswer != null ? myAnswer : "");
        //结果
        String result = buildResult(tagAttrs, questionDTO);
        html = html.replace("{{RESULT}}", result != null ? result : "");
        //重练按钮
        String rePractice = buildRePractice(tagAttrs, questionDTO);
        html = html.replace("{{RE_PRACTICE}}", rePractice != null ? rePractice : "");
        //疑问按钮
        String doubtButton = buildDoubtButton(tagAttrs, questionDTO);
        html = html.replace("{{DOUBT_BUTTON}}", doubtButton != null ? doubtButton : "");
        //收藏按钮
        String wrongButton = buildWrongButton(tagAttrs, questionDTO);
        html = html.replace("{{WRONG_BUTTON}}", wrongButton != null ? wrongButton : "");
        //心得按钮
        String experieButton = buildExperieButton(tagAttrs, questionDTO);
        html = html.replace("{{EXPERIE_BUTTON}}", experieButton != null ? experieButton : "");
        //批注
        String comments = buildComments(tagAttrs, questionDTO);
        html = html.replace("{{COMMENT}}", comments != null ? comments : "");
        //修正结果答题记录
        String bugfixs = buildBugFixs(tagAttrs, questionDTO);
        html = html.replace("{{BUGFIX}}", bugfixs != null ? bugfixs : "");
        //分数
        String resultScore = buildResultScore(tagAttrs, questionDTO);
        html = html.replace("{{RESULT_SCORE}}", resultScore != null ? resultScore : "");

        //考评打分工具
        String correct = buildCorrectTool(tagAttrs, questionDTO);
        html = html.replace("{{CORRECT_TOOL}}", correct != null ? correct : "");
        //考评批注工具
        String comment = buildCommentTool(tagAttrs, questionDTO);
        html = html.replace("{{COMMENT_TOOL}}", comment != null ? comment : "");
        //复查属性标识
        String review = buildReviewTool(tagAttrs, questionDTO);
        html = html.replace("{{REVIEW_TOOL}}", review != null ? review : "");

        String bugfixCls = buildBugFixCls(tagAttrs, questionDTO);
        // No null guard is needed here, because buildBugFixCls always returns a string.
        html = html.replace("{{BUGFIX_CLS}}", bugfixCls);

        return html;
    }

}
