/*
 * Builds the HTML answer-sheet block for one question by filling {{TOKEN}} placeholders in fixed
 * string templates, leaving {{i18n:...}} keys in the output for the caller to resolve. build fills
 * the outer div from four parts: the number, the operation bar, the body and the answer area. Each
 * part is itself a template filled by smaller methods. The flags on AnswerSheetAttrs (editable,
 * bugfix, show result, right answer, correct/review/comment tools) and the question result's
 * three-state Booleans decide which pieces appear and which CSS status class is chosen. The body
 * and answer-input hooks return empty strings here and are left for subclasses to fill.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.NumberUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Analysis;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.CorrectComment;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.util.HtmlUtils;

public abstract class AnswerSheetBuilder implements AnswerSheetTemplate {

    /**
     * 生成答题卡html
     */
    public String build(AnswerSheetAttrs attrs) {
        // Each replace scans the whole string built so far, so text inserted by an earlier step is
        // also searched for the later tokens; the output position of each part is fixed by the
        // template, not by the order of the calls.
        String result = "<div class=\"p-sheet-answer j-question {{BUGFIX_CLS}}\" {{QUESTION_ATTRS}}>{{QUESTION_ORD}}{{QUESTION_OPERATE}}{{QUESTION_BODY}}{{QUESTION_ANSWER}}</div>";
        result = result.replace("{{QUESTION_ATTRS}}", buildAnswerHtmlAttrs(attrs));
        result = result.replace("{{QUESTION_ORD}}", buildQuestionOrd(attrs));
        result = result.replace("{{BUGFIX_CLS}}", buildBugFixCls(attrs));
        result = result.replace("{{QUESTION_BODY}}", buildQuestionBody(attrs));
        result = result.replace("{{QUESTION_OPERATE}}", buildQuestionOperate(attrs));
        result = result.replace("{{QUESTION_ANSWER}}", buildQuestionAnswer(attrs));
        return result;
    }

    /**
     * Picks the status class for the outer div. No class is set when there is no result or the
     * question has sub-questions. For example, a read-only objective question with answer records
     * and a null isPassedFix gets "rectify-td".
     */
    protected String buildBugFixCls(AnswerSheetAttrs attrs) {
        if (attrs.getQuestionResult() == null) {
            return "";
        } else if (attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else {
            if (attrs.isEditabled()) {
                // A null totalIsRight or isPassedFix counts as not TRUE here, so an ungraded
                // answer in bugfix mode still gets "need-rectify".
                if (attrs.isBugfix() && !Boolean.TRUE.equals(attrs.getQuestionResult().getTotalIsRight()) && !Boolean.TRUE.equals(attrs.getQuestionResult().getIsPassedFix())) {
                    return "need-rectify";
                }
                return "";
            } else if (attrs.isShowCorrectTool() || Boolean.TRUE.equals(attrs.getQuestionResult().getTotalIsRight())) {
                return "";
            } else {
                //主观题 显示审批状态
                if (Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective()) && attrs.isShowReviewTool()) {
                    // With the review tool on a subjective question, only an approved fix is
                    // marked; pending (null) and rejected fixes both give no class.
                    if (Boolean.TRUE.equals(attrs.getQuestionResult().getIsPassedFix())) {
                        return "rectify-ok";
                    } else if (attrs.getQuestionResult().getIsPassedFix() == null) {
                        //待审批
                        return "";
                    } else {
                        return "";
                    }
                } else {
                    // Without answer records there is nothing to report a fix status for.
                    if (CollectionUtils.isEmpty(attrs.getQuestionResult().getAnswerRecords())) {
                        return "";
                    } else {
                        // isPassedFix is used as three states: null gives "rectify-td", true gives
                        // "rectify-ok", false gives "rectify-no".
                        if (attrs.getQuestionResult().getIsPassedFix() == null) {
                            return "rectify-td";
                        } else if (attrs.getQuestionResult().getIsPassedFix()) {
                            return "rectify-ok";
                        } else {
                            return "rectify-no";
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the data-* attributes of the outer div. Values go through StringBuilder.append, so a
     * null Boolean or id is written as the text "null".
     */
    protected StringBuilder buildAnswerHtmlAttrs(AnswerSheetAttrs attrs) {
        StringBuilder builder = new StringBuilder();
        builder.append(" data-editabled").append("=\"").append(attrs.isEditabled()).append("\"");
        // data-issub is true exactly when the question has a parent id.
        builder.append(" data-issub").append("=\"").append(attrs.getQuestionDTO().getParentId() != null).append("\"");
        builder.append(" data-question-id").append("=\"").append(attrs.getQuestionDTO().getQuestionId()).append("\"");
        builder.append(" data-question-type-id").append("=\"").append(attrs.getQuestionDTO().getQuestionTypeId()).append("\"");
        builder.append(" data-has-sub").append("=\"").append(attrs.getQuestionDTO().getHasSub()).append("\"");
        builder.append(" data-subjective").append("=\"").append(attrs.getQuestionDTO().getSubjective()).append("\"");
        builder.append(" data-template").append("=\"").append(attrs.getQuestionDTO().getTemplate()).append("\"");
        Integer sequence = attrs.getSequence();
        // Uses the same fallback as buildQuestionOrd, so data-ord matches the number that is
        // shown.
        if (sequence == null) {
            sequence = attrs.getScoredQuestion().getOrd();
        }
        builder.append(" data-ord").append("=\"").append(sequence).append("\"");
        builder.append(" data-paper-type").append("=\"").append(2).append("\"");
        return builder;
    }

    /**
     * 生成题号
     */
    protected String buildQuestionOrd(AnswerSheetAttrs attrs) {
        Integer sequence = attrs.getSequence();
        if (sequence == null) {
            sequence = attrs.getScoredQuestion().getOrd();
        }
        String html = "<span class=\"p-answer-no\" id=\"que_link_{{QUESTION_ANCHOR}}\">{{QUESTION_ORD_NUM}}{{QUESTION_ORD_SEP}}{{QUESTION_ORD_SCORE}}</span>";
        // Only top-level questions get an anchor id, such as "que_link_" followed by the question
        // id; sub-questions get the bare "que_link_". Sequence 3 shows as "3、" at top level and
        // "3)" for a sub-question.
        html = html.replace("{{QUESTION_ANCHOR}}", attrs.isSub() ? "" : String.valueOf(attrs.getQuestionDTO().getQuestionId()));
        html = html.replace("{{QUESTION_ORD_NUM}}", String.valueOf(sequence));
        html = html.replace("{{QUESTION_ORD_SEP}}", attrs.isSub() ? ")" : "、");
        // The score slot is always emptied here.
        html = html.replace("{{QUESTION_ORD_SCORE}}", "");
        return html;
    }

    /**
     * 题目分数
     */
    protected String buildQuestionOrdScore(AnswerSheetAttrs attrs) {
    	return "";
    }

    /**
     * 题目正文
     */
    protected String buildQuestionBody(AnswerSheetAttrs attrs) {
        // The right slot in the body is always emptied; the correct answer is rendered in the
        // answer area instead.
        return "<div class=\"p-answer-body\">{{QUESTION_BODY_CONTENT}}{{QUESTION_BODY_RIGHT}}</div>"
                .replace("{{QUESTION_BODY_CONTENT}}", buildQuestionBodyContent(attrs)).replace("{{QUESTION_BODY_RIGHT}}", "");
    }

    protected String buildQuestionBodyContent(AnswerSheetAttrs attrs) {
        return "";
    }


    /**
     * 题目作答区
     */
    protected String buildQuestionAnswer(AnswerSheetAttrs attrs) {
        // The output order is input, answer records, right answer, analysis, then comments,
        // whatever the order of the replace calls.
        return "<div class=\"p-answer-answer\">{{QUESTION_BODY_INPUT}}{{BUGFIX}}{{QUESTION_RIGHT_ANSWER}}{{QUESTION_BODY_ANALYSIS}}{{QUESTION_BODY_COMMENT}}</div>"
                .replace("{{QUESTION_BODY_INPUT}}", buildQuestionAnswerContent(attrs))
                .replace("{{QUESTION_RIGHT_ANSWER}}", buildQuestionBodyRight(attrs))
                .replace("{{QUESTION_BODY_ANALYSIS}}", buildQuestionBodyAnalysis(attrs))
                .replace("{{BUGFIX}}", buildBugFixs(attrs))
                .replace("{{QUESTION_BODY_COMMENT}}", buildQuestionBodyComment(attrs));
    }

    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        return "";
    }

    /**
     * 生成正确答案
     */
    protected String buildQuestionBodyRight(AnswerSheetAttrs attrs) {
        // The right answer and the analysis are both gated by the same isShowRightAnswer flag.
        if (!attrs.isShowRightAnswer()) {
            return "";
        }

        final List<Answer> answers = attrs.getQuestionDTO().getAnswers();
        if (CollectionUtils.isEmpty(answers)) {
            return "";
        }
        // Only the first answer's content is used, and it is inserted as stored, without HTML
        // escaping.
        return "<div class=\"p-answer-right\"><label>{{i18n:tags.question.right.answer}}：</label><div>{{QUESTION_BODY_RIGHT_DTL}}</div></div>"
                .replace("{{QUESTION_BODY_RIGHT_DTL}}", answers.get(0).getAnswerContent());
    }

    /**
     * 生成解析
     */
    protected String buildQuestionBodyAnalysis(AnswerSheetAttrs attrs) {
        if (!attrs.isShowRightAnswer()) {
            return "";
        }
        final Analysis analysis = attrs.getQuestionDTO().getAnalysis();
        if (analysis == null) {
            return "";
        }
        // The analysis content is inserted as stored, like the right answer above.
        return "<div class=\"p-answer-right\"><label>{{i18n:tags.question.explain}}：</label><div>{{QUESTION_BODY_RIGHT_DTL}}</div></div>"
                .replace("{{QUESTION_BODY_RIGHT_DTL}}", analysis.getAnalysisContent());
    }

    /**
     * 生成批语
     */
    protected String buildQuestionBodyComment(AnswerSheetAttrs attrs) {

        // Comments appear only for questions whose subjective flag is TRUE; a null flag counts as
        // objective here.
        if (!attrs.isShowResult() || !Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            return "";
        } else if (attrs.getQuestionResult() == null) {
            return "";
        } else {
            // Links and text of every comment type are HTML-escaped before they are placed into
            // markup.
            final StringBuilder commentHtml = new StringBuilder();
            if (CollectionUtils.isNotEmpty(attrs.getQuestionResult().getCorrectComments())) {
                for (CorrectComment comment : attrs.getQuestionResult().getCorrectComments()) {
                    if ("audio".equals(comment.getType())) {
                        //音频
                        commentHtml.append("<div><dfn class=\"j-dfn\" data-type=\"audio\" data-url=\"").append(escapeHtml(comment.getLink())).append("\"></dfn></div>");
                    } else if ("micro".equals(comment.getType())) {
                        //微课
                        commentHtml.append("<div><a href=\"").append(escapeHtml(comment.getLink())).append("\" target=\"_blank\">").append(escapeHtml(comment.getText())).append("</a></div>");
                    } else {
                        // Any type other than "audio" or "micro" is rendered as text; the pre
                        // element keeps its line breaks.
                        String text = comment.getText();
                        //文字
                        commentHtml.append("<div><pre>").append(escapeHtml(text)).append("</pre></div>");
                    }
                }
            }
            // The labelled wrapper is emitted even when the list of comments is empty, giving an
            // empty comment area.
            return "<div class=\"p-answer-comment\"><label>{{i18n:tags.question.comment}}：</label><div class=\"comment-area\">{{QUESTION_BODY_COMMENT}}</div></div>"
                    .replace("{{QUESTION_BODY_COMMENT}}", commentHtml);
        }
    }

    /**
     * 题目操作
     */
    protected String buildQuestionOperate(AnswerSheetAttrs attrs) {
        // Whatever order the replace calls run in, the bar shows the result icon, score, review
        // tool, correct tool and comment tool.
        String html = "<div class=\"p-answer-operate m-question-operation\">{{RESULT}}{{RESULT_SCORE}}{{REVIEW_TOOL}}{{CORRECT_TOOL}}{{COMMENT_TOOL}}</div>";
        html = html.replace("{{CORRECT_TOOL}}", buildCorrectTool(attrs));
        html = html.replace("{{REVIEW_TOOL}}", buildReviewTool(attrs));
        html = html.replace("{{COMMENT_TOOL}}", buildCommentTool(attrs));
        html = html.replace("{{RESULT}}", buildResult(attrs));
        html = html.replace("{{RESULT_SCORE}}", buildResultScore(attrs));
        return html;
    }

    /**
     * 主观题批改工具
     */
    public String buildCorrectTool(AnswerSheetAttrs attrs) {
        // Only a FALSE subjective flag is excluded, so a question with a null flag still gets the
        // grading tool, unlike in buildQuestionBodyComment.
        if (Boolean.FALSE.equals(attrs.getQuestionDTO().getSubjective()) || !attrs.isShowCorrectTool()) {
            return "";
        } else if (attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else {
            // data-total carries the question's full score, and data-showicon is "false" only for
            // the FillBlank template.
            final String score = NumberUtils.formatScore(attrs.getScoredQuestion().getScore());
            final String showIcon = String.valueOf(!"FillBlank".equals(attrs.getQuestionDTO().getTemplate()));
            String html = "<span class=\"j-grading\" data-total=\"{{SCORE}}\" data-showicon=\"{{SHOWICON}}\" {{CORRECT_JSON}}><span class=\"j-correctresult\"></span><i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.result}}\"></i></span>"
                    .replace("{{SCORE}}", score)
                    .replace("{{SHOWICON}}", showIcon);
            // Graded state is added only once totalIsRight is set. For example, a result of 3 with
            // right=false gives data-correct="true", the formatted score 3 and data-right="false".
            if (attrs.getQuestionResult() != null && attrs.getQuestionResult().getTotalIsRight() != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(" data-correct=\"").append(true).append("\"");
                builder.append(" data-score=\"").append(NumberUtils.formatScore(attrs.getQuestionResult().getTotalResultScore())).append("\"");
                builder.append(" data-right=\"").append(attrs.getQuestionResult().getTotalIsRight()).append("\"");
                html = html.replace("{{CORRECT_JSON}}", builder);
            } else {
                html = html.replace("{{CORRECT_JSON}}", "");
            }
            return html;
        }
    }

    /**
     * 审批工具
     */
    public String buildReviewTool(AnswerSheetAttrs attrs) {
        // The review tool is offered only while the answer is neither approved as fixed nor fully
        // right.
        if (Boolean.FALSE.equals(attrs.getQuestionDTO().getSubjective()) || !attrs.isShowReviewTool()) {
            return "";
        } else if (attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else if (!Boolean.TRUE.equals(attrs.getQuestionResult().getIsPassedFix()) && !Boolean.TRUE.equals(attrs.getQuestionResult().getTotalIsRight())) {
            return "<span class=\"j-review\"></span>";
        } else {
            return "";
        }
    }

    /**
     * 评语工具
     */
    protected String buildCommentTool(AnswerSheetAttrs attrs) {
        // Questions with sub-questions never get a comment tool; it belongs on the leaf questions.
        if (attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else if (Boolean.FALSE.equals(attrs.getQuestionDTO().getSubjective()) || !attrs.isShowCommentTool()) {
            return "";
        } else if (!attrs.isShowReviewTool() || (!Boolean.TRUE.equals(attrs.getQuestionResult().getIsPassedFix()) && !Boolean.TRUE.equals(attrs.getQuestionResult().getTotalIsRight()))) {
            String html = "<i class=\"q-comment j-comment\" data-comments='{{COMMENT_JSON}}'><span><span data-type=\"text\">文字</span><span data-type=\"audio\">语音</span><span data-type=\"micro\">微课</span></span></i>";
            if (attrs.getQuestionResult() != null && attrs.getQuestionResult().getTotalIsRight() != null) {
                if (attrs.getQuestionResult().getCorrectComments() != null) {
                    // Existing comments are serialised to JSON and HTML-escaped, so quotes cannot
                    // end the single-quoted data-comments attribute.
                    String json = JsonUtils.toJSON(attrs.getQuestionResult().getCorrectComments());
                    html = html.replace("{{COMMENT_JSON}}", HtmlUtils.htmlEscape(json));
                } else {
                    html = html.replace("{{COMMENT_JSON}}", "");
                }
            } else {
                html = html.replace("{{COMMENT_JSON}}", "");
            }
            return html;
        } else {
            return "";
        }
    }

    /**
     * Chooses the result icon. If totalIsRight is null, the icon is selfcheck or empty; TRUE gives
     * all. False gives half when the score is above 0 (for example 2) and error when the score is
     * 0 or null.
     */
    public String buildResult(AnswerSheetAttrs attrs) {
        if (!attrs.isShowResult() || attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else if (attrs.isShowCorrectTool() && Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            return "";
        } else if (attrs.getQuestionResult() == null) {
            return "";
        } else {
            if (attrs.getQuestionResult().getTotalIsRight() == null) {
                if (attrs.isSelfCheck()) {
                    return "<i class=\"p-right-selfcheck\"></i>";
                } else {
                    return "<i class=\"p-right-empty\"></i>";
                }
            } else if (attrs.getQuestionResult().getTotalIsRight()) {
                return "<i class=\"p-right-all\"></i>";
            } else {
                if (attrs.getQuestionResult().getTotalResultScore() != null && attrs.getQuestionResult().getTotalResultScore().doubleValue() > 0d) {
                    return "<i class=\"p-right-half\"></i>";
                }
                return "<i class=\"p-right-error\"></i>";
            }
        }
    }

    /**
     * Hidden in the same cases as buildResult; the score text appears only once totalIsRight is
     * set, for example "<span ...>2</span> 分".
     */
    public String buildResultScore(AnswerSheetAttrs attrs) {
        if (!attrs.isShowResult() || attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else if (attrs.isShowCorrectTool() && Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            return "";
        } else {
            QuestionResult questionResult = attrs.getQuestionResult();
            if (null == questionResult || questionResult.getTotalIsRight() == null) {
                return "";
            }
            return "<span class=\"q-result-score\">{{RESULT_SCORE}}</span> 分"
                    .replace("{{RESULT_SCORE}}", NumberUtils.formatScore(questionResult.getTotalResultScore()));
        }
    }

    /**
     * Builds an icon and score pair like buildResult, gated by isShowCorrectInfo. Outside the
     * grading case it expects a non-null question result, and a non-null score when the answer is
     * not fully right.
     */
    protected String buildQuestionOperateResult(AnswerSheetAttrs attrs) {
        if (!attrs.isShowCorrectInfo()) {
            return "";
        }
        final String html;
        if (attrs.isShowCorrectTool() && Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            html = "<span class=\"j-correctresult\"></span><i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.result}}\"></i>";
        } else if (attrs.getQuestionResult().getTotalIsRight() == null) {
            html = "<i class=\"p-right-empty\"></i>";
        } else if (Boolean.TRUE.equals(attrs.getQuestionResult().getTotalIsRight())) {
            html = "<i class=\"p-right-all\"></i>";
        } else if (attrs.getQuestionResult().getTotalResultScore().doubleValue() > 0d) {
            html = "<i class=\"p-right-half\"></i>";
        } else {
            html = "<i class=\"p-right-error\"></i>";
        }
        return html + buildQuestionOperateScore(attrs);
    }

    /**
     * Returns an empty string when no score is recorded; otherwise it returns the formatted score
     * followed by 分.
     */
    protected String buildQuestionOperateScore(AnswerSheetAttrs attrs) {
        String totalScore = "0";
        if (attrs.getQuestionResult().getTotalResultScore() != null) {
            totalScore = NumberUtils.formatScore(attrs.getQuestionResult().getTotalResultScore());
            return "<span class=\"p-score-show\">" + totalScore + "分</span>";
        }
        return "";
    }

    /**
     * 答题记录
     */
    protected String buildBugFixs(AnswerSheetAttrs attrs) {
        // Renders the list of past attempts. Each inner list of answer records is one attempt.
        if (attrs.getQuestionDTO().getHasSub()) {
            return "";
        } else if (!attrs.isShowResult()) {
            return "";
        } else if (attrs.getQuestionResult() == null) {
            return "";
        } else if (CollectionUtils.isEmpty(attrs.getQuestionResult().getAnswerRecords())) {
            return "";
        } else {
            List<List<AnswerResult>> answerRecords = attrs.getQuestionResult().getAnswerRecords();
            StringBuilder html = new StringBuilder();
            int index = 1;
            for (List<AnswerResult> answerResults : answerRecords) {
                String content = buildBugFixContent(attrs, answerResults);
                // Attempts are numbered from 1 in list order, so two records give 第1次 and 第2次.
                String bugfixItem = "<li class=\"item\"><label>第{{BUGFIX_INDEX}}次：</label><div class=\"con\">{{BUGFIX_CONTENT}}</div></li>"
                        .replace("{{BUGFIX_INDEX}}", String.valueOf(index)).replace("{{BUGFIX_CONTENT}}", content);
                html.append(bugfixItem);
                index++;
            }
            // The record list starts with the is-close class, so it is collapsed at first.
            return "<div class=\"m-correctrecord is-close\"><div class=\"btn\">答题记录 <i class=\"arrow\"></i></div><ul class=\"record\">{{BUGFIX_ITEMS}}</ul></div>"
                    .replace("{{BUGFIX_ITEMS}}", html);
        }
    }

    /**
     * For each answer, the graded correctContent is used as is when it is present. Otherwise the
     * learner's own answer is HTML-escaped and passed through ExpressionUtils.eval.
     */
    protected String buildBugFixContent(AnswerSheetAttrs attrs, List<AnswerResult> answerResults) {
        List<String> list = new ArrayList<String>();
        for (AnswerResult answerResult : answerResults) {
            if (StringUtils.isEmpty(answerResult.getCorrectContent())) {
                list.add(ExpressionUtils.eval(escapeHtml(answerResult.getMyAnswer())));
            } else {
                list.add(answerResult.getCorrectContent());
            }
        }
        // The parts are joined with a full-width semicolon; an empty join shows as 未答题.
        String content = CollectionUtils.convertToString(list, "；");
        if (StringUtils.isEmpty(content)) {
            return "未答题";
        } else {
            return content;
        }
    }

    /**
     * Maps null to an empty string, so callers can append the result directly.
     */
    private static String escapeHtml(String text) {
        return text != null ? HtmlUtils.htmlEscape(text) : "";
    }
}
