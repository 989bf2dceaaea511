/*
 * Renders a whole paper as one HTML string by filling the PaperTemplate fragments with
 * String.replace. build renders the head first: title, student, subject, question count, total
 * score and time used, plus a comment and a score graphic that appear only in some view modes. It
 * then renders the sheet of question groups, hands the filled sheet to the subclass's
 * appendSheetContainer and wraps the result in the body template. Subclasses supply buildQuestion
 * for each question's markup, buildPaperQuestion for rendering one question on its own, and the
 * sheet container. Group scores and incorrect marks are read from the QuestionResult map in
 * PaperAttrs, keyed by question id.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.NumberUtils;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.model.paper.QuestionGroup;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 试卷构造器
 */
public abstract class PaperBuilder implements PaperTemplate {

    /**
     * Used only to record which question failed to render before the exception is rethrown.
     */
    private static Logger logger = LoggerFactory.getLogger(PaperBuilder.class);

    /**
     * 构造试卷
     */
    public String build(PaperAttrs paperAttrs) {
        //试卷头
        String html = buildHead(paperAttrs);

        //试卷题目列表
        String questionGroupList = buildQuestionGroupList(paperAttrs);
        // The group list is substituted last, so the earlier replacements never scan question
        // HTML. PAPER_ATTACHMENT becomes the text true or false, depending only on whether an
        // attachment object is present.
        String body = QUESTION_SHEET_TPL.replace(VIEW_MODE, String.valueOf(paperAttrs.getViewMode()))
                .replace(PAPER_ID, String.valueOf(paperAttrs.getPaperDTO().getPaperId()))
                .replace(PAPER_TYPE, String.valueOf(paperAttrs.getPaperDTO().getPaperType()))
                .replace(PAPER_ATTACHMENT, String.valueOf(paperAttrs.getPaperDTO().getAttachment() != null))
                .replace(QUESTION_GROUPLIST, questionGroupList);

        // Whatever the subclass returns becomes the whole body, so the sheet appears only if the
        // returned markup contains it.
        body = appendSheetContainer(paperAttrs, body);

        //试卷
        html = html + QUESTION_SHEET_BODY_TPL.replace(PAPER_BODY, body);

        // Placeholders of the form {{i18n:...}} are still unresolved here; PaperBuilderAdapter
        // evaluates them after build returns.
        return html;
    }

    /**
     * 构建试卷中单个题目的 html
     * @param paperQuestionAttrs PaperQuestionAttrs
     * @return 题目 html
     */
    protected abstract String buildPaperQuestion(PaperQuestionAttrs paperQuestionAttrs);

    /**
     * 往卷子容器添加题目卡片
     * @param paperAttrs PaperAttrs
     * @param template String
     * @return 构造后的试卷 html
     */
    protected abstract String appendSheetContainer(PaperAttrs paperAttrs, String template);

    /**
     * 构建试卷题目列表
     *
     * @param paperAttrs PaperAttrs
     * @return html
     */
    protected String buildQuestionGroupList(PaperAttrs paperAttrs) {
        // Emits one QUESTION_GROUP_TPL item per group in group order, each holding one
        // QUESTION_ITEM_TPL item per question in question order.
        StringBuilder builder = new StringBuilder();
        //题目组
        for (QuestionGroup questionGroup : paperAttrs.getPaperDTO().getDetail().getGroups()) {
            StringBuilder questionItemList = new StringBuilder();
            //题目
            for (ScoredQuestion question : questionGroup.getQuestions()) {
                String incorrect = "";
                // Only the student bug-fix mode marks questions. In this mode the result map is
                // expected to hold an entry for each question id, because the entry is used
                // without a null check.
                if (paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_BUGFIX) {
                    QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(question.getQuestionId());
                    //设置错题样式
                    if (Boolean.FALSE.equals(questionResult.getTotalIsRight())) {
                        incorrect = "incorrect";
                    }

                }
                //获取题目内容
                String questionItem = null;
                // A failure is logged with the question id and the same exception is rethrown, so
                // one question that fails to render aborts the whole paper.
                try {
                    questionItem = buildQuestion(question, paperAttrs);
                } catch (Exception ex) {
                    logger.info("render question error, questionId: {}.", question.getQuestionId());
                    throw ex;
                }

                // The incorrect class is substituted before the content, so any text inside the
                // question HTML is left untouched.
                String questionTpl = QUESTION_ITEM_TPL.replace("{{QUESTION_INCORRECT}}", incorrect)
                        .replace(QUESTION_CONTENT, questionItem);

                questionItemList.append(questionTpl);
            }
            //试卷题目组模板
            String groupView = QUESTION_GROUP_TPL;
            //标题,分数,得分,主观题,题目列表
            groupView = groupView.replace(QUESTION_GROUP_TITLE, questionGroup.getGroupTitle() != null ? escapeHtml(questionGroup.getGroupTitle()) : "")
                    .replace(QUESTION_GROUP_SCORE, questionGroup.getScore().toString())
                    .replace(QUESTION_GROUP_SCORED, buildGroupTotalScore(questionGroup, paperAttrs))
                    .replace(QUESTION_GROUP_SUBJECTIVE, String.valueOf(questionGroup.getSubjective()))
                    .replace(QUESTION_ITEMLIST, questionItemList);
            // Before this append, the group's title is escaped (a null title becomes empty) and
            // its score slot is filled by buildGroupTotalScore. The item list goes in last.
            builder.append(groupView);
        }
        return builder.toString();
    }

    /**
     * Produces the earned-score badge only in student view, teacher view and teacher-correct
     * modes. Every other mode gets an empty string, which removes the slot from the group
     * template.
     */
    private String buildGroupTotalScore(QuestionGroup questionGroup, PaperAttrs paperAttrs) {
        if (!(paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_VIEW || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_TEACHER_VIEW || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_TEACHER_CORRECT)) {
            return "";
        }
        String html = QUESTION_GROUP_SCORED_TPL;
        // QUESTION_GROUP_SCORED occurs twice in the badge, once in data-score and once as the
        // visible value. String.replace fills both occurrences, and this happens before the badge
        // is inserted into the group template.
        html = html.replace(QUESTION_GROUP_SCORED, calcGroupTotalScore(questionGroup, paperAttrs));
        // data-objscore carries only the objective part of the score, computed separately by
        // calcGroupTotalObjScore.
        html = html.replace("{{QUESTION_GROUP_OBJSCORED}}", calcGroupTotalObjScore(questionGroup, paperAttrs));
        return html;
    }

    /**
     * Sums each question's totalResultScore, skipping questions with no result or no score, so a
     * group with no results formats a zero. Example: results of 3, null and 2.5 sum to 5.5 before
     * NumberUtils.formatScore.
     */
    private String calcGroupTotalScore(QuestionGroup questionGroup, PaperAttrs paperAttrs) {
        BigDecimal totalScore = new BigDecimal(0);
        for (ScoredQuestion question : questionGroup.getQuestions()) {
            QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(question.getQuestionId());
            if (questionResult != null && questionResult.getTotalResultScore() != null) {
                totalScore = totalScore.add(questionResult.getTotalResultScore());
            }
        }
        return NumberUtils.formatScore(totalScore);
    }

    /**
     * Counts only objective scores, and a null subjective flag is not treated as objective. For a
     * question with subs, each sub flagged exactly false adds the result at the same index in the
     * parent result's subs. For a plain question, its own result counts when its flag is exactly
     * false.
     */
    private String calcGroupTotalObjScore(QuestionGroup questionGroup, PaperAttrs paperAttrs) {
        BigDecimal totalScore = new BigDecimal(0);
        for (ScoredQuestion question : questionGroup.getQuestions()) {
            if (question.getHasSub()) {
                QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(question.getQuestionId());
                // A question with subs but no result contributes nothing.
                if (questionResult == null) continue;
                // Subs and their results are matched by position, so the result's subs list must
                // reach every index of an objective sub.
                for (int i = 0; i < question.getSubs().size(); i++) {
                    ScoredQuestion subQuestion = question.getSubs().get(i);
                    if (Boolean.FALSE.equals(subQuestion.getSubjective())) {
                        QuestionResult subResult = questionResult.getSubs().get(i);
                        if (subResult != null && subResult.getTotalResultScore() != null) {
                            totalScore = totalScore.add(subResult.getTotalResultScore());
                        }
                    }
                }
            } else {
                if (Boolean.FALSE.equals(question.getSubjective())) {
                    QuestionResult questionResult = paperAttrs.getQuestionResultMap().get(question.getQuestionId());
                    if (questionResult != null && questionResult.getTotalResultScore() != null) {
                        totalScore = totalScore.add(questionResult.getTotalResultScore());
                    }
                }
            }
        }
        return NumberUtils.formatScore(totalScore);
    }

    /**
     * 获取题目
     *
     * @param questionId Long
     * @return QuestionDTO
     */
    protected QuestionDTO getQuestion(Long questionId) {
        // Queries QuestionContext with a one-element id array and returns the first match, or null
        // when the list is empty.
        List<QuestionDTO> list = QuestionContext.findQuestions(new Long[]{questionId});
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 构建题目 html
     *
     * @param question ScoredQuestion
     * @param paperAttrs PaperAttrs
     * @return 题目 html
     */
    protected abstract String buildQuestion(ScoredQuestion question, PaperAttrs paperAttrs);

    /**
     * 试卷头
     *
     * @param paperAttrs PaperAttrs
     */
    private String buildHead(PaperAttrs paperAttrs) {
        // Title and subject name are escaped, and the student name is escaped or left blank when
        // null. The other slots get generated markup, which may be empty depending on the view
        // mode.
        String html = QUESTION_SHEET_HEAD_TPL;
        html = html.replace("{{PAPER_TITLE}}", escapeHtml(paperAttrs.getPaperDTO().getTitle()))
                .replace("{{PAPER_STUDENT_NAME}}", paperAttrs.getStudentName() != null ? escapeHtml(paperAttrs.getStudentName()) : "")
                .replace("{{PAPER_SUBJECT_NAME}}", escapeHtml(paperAttrs.getPaperDTO().getSubjectName()))
                .replace("{{PAPER_QUESTION_NUM}}", String.valueOf(buildQuestionNum(paperAttrs)))
                .replace("{{PAPER_TOTAL_SCORE}}", buildTotalScore(paperAttrs))
                .replace("{{PAPER_COMMENT}}", buildCommentView(paperAttrs))
                .replace("{{PAPER_STUDENT_SCORE}}", buildScoreView(paperAttrs))
                .replace("{{PAPER_STUDENT_USEDTIME}}", buildUserTime(paperAttrs));
        return html;
    }

    /**
     * Replaces &, <, >, double quote and single quote with entities, so the text cannot close an
     * element or an attribute value; null returns null. Example: Tom & "Jerry" becomes Tom &amp;
     * &quot;Jerry&quot;.
     */
    private static String escapeHtml(String text) {
        if (text == null) return null;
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

    /**
     * usedTime is treated as seconds and shown in whole minutes. Null hides the field and 0 shows
     * --; other values are divided by 60 with truncation and raised to at least 1. Example: 59
     * gives 1分钟 and 150 gives 2分钟.
     */
    private String buildUserTime(PaperAttrs paperAttrs) {
        Integer usedTime = paperAttrs.getUsedTime();
        if (usedTime == null) return "";
        if (usedTime == 0) {
            return buildHeadAttr("tags.paper.student.usedtime", "--");
        }
        usedTime = usedTime / 60;
        if (usedTime == 0) usedTime = 1;
        return buildHeadAttr("tags.paper.student.usedtime", String.valueOf(usedTime) + "分钟");
    }

    /**
     * The label is an i18n placeholder resolved later by ExpressionUtils.evalI18n; the value is
     * inserted as given, without escaping.
     */
    private String buildHeadAttr(String key, String value) {
        return "<label>{{i18n:" + key + "}}：</label><span>" + value + "</span>";
    }

    /**
     * 试卷题目总题数
     *
     * @param paperAttrs PaperAttrs
     * @return int
     */
    private int buildQuestionNum(PaperAttrs paperAttrs) {
        // Counts top-level questions across all groups, skipping groups whose list is null;
        // sub-questions are not counted separately.
        int questionNum = 0;
        for (QuestionGroup questionGroup : paperAttrs.getPaperDTO().getDetail().getGroups()) {
            if (questionGroup.getQuestions() != null) {
                questionNum += questionGroup.getQuestions().size();
            }
        }
        return questionNum;
    }

    /**
     * 试卷总分
     * @param paperAttrs PaperAttrs
     * @return String
     */
    private String buildTotalScore(PaperAttrs paperAttrs) {
        return NumberUtils.formatScore(paperAttrs.getPaperDTO().getDetail().getTotalScore());
    }

    /**
     * 批语视图
     * @param paperAttrs PaperAttrs
     * @return String
     */
    private String buildCommentView(PaperAttrs paperAttrs) {
        // The comment block appears only in student view, student bug-fix, teacher view and
        // teacher review modes.
        if (!(paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_VIEW
                || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_BUGFIX
                || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_TEACHER_VIEW
                || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_TEACHER_REVIEW)) {
            return "";
        } else {
            String tpl = QUESTION_SHEET_COMMENT_TPL;
            tpl = tpl.replace("{{PAPER_COMMENT}}", buildComment(paperAttrs, "--"));
            return tpl;
        }
    }

    private String buildComment(PaperAttrs paperAttrs, String defaultValue) {
        // An empty comment yields the default ("--" from buildCommentView). A non-empty comment
        // goes through ExpressionUtils.eval rather than escapeHtml, and the result is inserted
        // into the markup.
        return StringUtils.isEmpty(paperAttrs.getComment()) ? defaultValue : ExpressionUtils.eval(paperAttrs.getComment());
    }

    /**
     * 学生得分视图
     * @param paperAttrs PaperAttrs
     * @return String
     */
    private String buildScoreView(PaperAttrs paperAttrs) {
        // The score graphic appears only in student view and teacher view, and only when
        // studentScore is non-empty.
        if (!(paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_STUDENT_VIEW
                || paperAttrs.getViewMode() == PaperAttrs.VIEW_MODE_TEACHER_VIEW)) {
            return "";
        }
        String studentScore = paperAttrs.getStudentScore();
        if (StringUtils.isEmpty(studentScore)) return "";

        // Only the text before the first slash is used, so 87.5/100 parses as 87.5 before
        // reformatting. Text that is not numeric makes the BigDecimal constructor throw
        // NumberFormatException.
        studentScore = NumberUtils.formatScore(new BigDecimal(studentScore.split("/")[0]));
        StringBuilder html = new StringBuilder("<div class=\"m-score\">");
        // Each character becomes a span with class score-<char>, and the decimal point maps to
        // score-10. Example: 87.5 gives score-8, score-7, score-10, score-5.
        for (int i = 0; i < studentScore.length(); i++) {
            String val = studentScore.substring(i, i + 1);
            if (".".equals(val)) val = "10";
            html.append("<span class=\"score-").append(val).append("\"></span>");
        }
        html.append("<div class=\"underline\">underline</div></div>");
        return html.toString();
    }
}
