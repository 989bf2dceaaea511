/*
 * Renders one question as an HTML fragment for a JSP tag by filling a fixed template of {{NAME}}
 * slots. build gets the page writer, calls bulidHTML, strips every slot left unfilled, resolves
 * {{i18n:...}} keys through ExpressionUtils and prints the result. bulidHTML starts from
 * buildQuestionStructure and replaces each slot with the string from a matching overridable build*
 * method, turning a null result into the empty string. Nested slots, such as the property and
 * operate slots, are filled only after their container fragment has been inserted. Display flags
 * on QuestionTagAttrs and whether the question is a sub-question or a parent decide which
 * fragments appear.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.base.SubjectContext;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionKnowledge;
import cn.fenvilin.leke.model.question.QuestionOfficialTag;
import cn.fenvilin.leke.model.question.QuestionSection;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Base for question renderers: a concrete subclass must supply buildAnswerContent and can override
 * any other build* method to change one fragment while keeping the shared template and fill order.
 */
public abstract class AbstractQuestionBuilder implements QuestionBuilder {

    /**
     * Entry point for the tag. Any IOException from writing to the JSP output propagates to the
     * caller.
     */
    @Override
    public void build(PageContext pageContext, QuestionTagAttrs tagAttrs, QuestionDTO question) throws IOException {
        JspWriter out = pageContext.getOut();
        String html = bulidHTML(tagAttrs, question);
        // The pattern allows only word characters between the braces, so i18n keys such as
        // {{i18n:tags.question.explain}} contain a colon and dots and survive until evalI18n on
        // the next step. The strip runs over the whole fragment, inserted question content
        // included.
        html = html.replaceAll("\\{{2}\\w*}{2}", ""); //替换掉所有没有用到的占位符

        html = ExpressionUtils.evalI18n(html);
        out.print(html);
    }

    /**
     * Each {{NAME}} here is a slot. {{QUESTION_ID}}, {{QUESTION_TYPE}} and {{HAS_SUB}} appear
     * twice, and String.replace fills every occurrence at once. {{BUGFIX_CLS}}, {{MY_ANSWER}},
     * {{BUGFIX}} and {{COMMENT}} are not filled by bulidHTML in this class, so unless an override
     * fills them the strip in build removes them.
     */
    public String buildQuestionStructure() {
        return "<div class=\"q-container j-question {{BUGFIX_CLS}}\" qid=\"{{QUESTION_ID}}\" qtype=\"{{QUESTION_TYPE}}\" hassub=\"{{HAS_SUB}}\" data-editabled=\"{{EDITABLED}}\" data-issub=\"{{IS_SUB}}\" data-question-id=\"{{QUESTION_ID}}\" data-question-type-id=\"{{QUESTION_TYPE}}\" data-has-sub=\"{{HAS_SUB}}\" data-subjective=\"{{SUBJECTIVE}}\" data-template=\"{{TEMPLATE}}\" data-ord=\"{{SEQUENCE_ORD}}\">" +
                "\t{{CHECKBOX}}" +
                "\t{{SEQUENCE}}" +
                "\t{{OPERATE}}" +
                "\t<div class=\"q-question f-bfc\">" +
                "\t\t<div class=\"q-question-content f-clearfix\">{{QUESTION_TYPE_FLAG}}{{QUESTION_SOURCE}}{{QUESTION_CONTENT}}{{SCORE}}</div>" +
                "\t\t<div class=\"a-container f-clearfix\">{{ANSWER_CONTENT}}</div>" +
                "\t\t{{MY_ANSWER}}" +
                "\t\t{{BUGFIX}}" +
                "\t\t{{RIGHT_ANSWER}}" +
                "\t\t{{EXPLAIN}}" +
                "\t\t{{COMMENT}}" +
                "\t\t{{PROPERTIES}}" +
                "\t</div>" +
                "</div>";
    }

    public String buildQuestionId(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Concatenating with "" turns a null id into the text "null" rather than failing.
        return question.getQuestionId() + "";
    }

    public String buildQuestionType(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return question.getQuestionTypeId() + "";
    }

    public String buildHasSub(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Gives "true" or "false" for the hassub and data-has-sub attributes.
        return isParentQuestion(question) + "";
    }

    public String buildQuestionSubjective(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return question.getSubjective() + "";
    }

    public String buildQuestionTemplate(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        return question.getTemplate();
    }

    /**
     * 构建题型类型
     * A [类型] [来源] [题干] [分数]
     */
    public String buildQuestionTypeFlag(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // A null result leaves the slot empty, because bulidHTML replaces null with "".
        return null;
    }

    /**
     * 构建题型来源
     * (来源•年份省份)
     */
    public String buildQuestionSource(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Sub-questions never show a source, whatever the flag says.
        if (isSubQuestion(question)) {
            return null;
        }
        if (tagAttrs.isShowSource()) {
            String html = null;
            // The bullet separator is added only when there is a source and something follows it.
            // Source S with year Y gives " (S•Y) ", source S alone gives " (S) ", and a year with
            // no source gives " (Y) ". Source and province are HTML-escaped, and the year is not.
            if (StringUtils.isEmpty(question.getSource()) == false && (question.getYear() != null || StringUtils.isEmpty(question.getProvinceName()) == false)) {
                html = " ({{QUESTION_SOURCE_DES}}{{QUESTION_SOURCE_YEAR}}{{QUESTION_SOURCE_PROVINCE}}) ".replace("{{QUESTION_SOURCE_DES}}", escapeHtml(question.getSource()) + "•");
            } else {
                html = " ({{QUESTION_SOURCE_DES}}{{QUESTION_SOURCE_YEAR}}{{QUESTION_SOURCE_PROVINCE}}) ".replace("{{QUESTION_SOURCE_DES}}", StringUtils.isNotEmpty(question.getSource()) ? escapeHtml(question.getSource()) : "");
            }
            html = html.replace("{{QUESTION_SOURCE_YEAR}}", question.getYear() != null ? question.getYear() + "" : "");
            html = html.replace("{{QUESTION_SOURCE_PROVINCE}}", StringUtils.isNotEmpty(question.getProvinceName()) ? escapeHtml(question.getProvinceName()) : "");
            // When source, year and province are all empty, the text is " () ". Trimmed, that is
            // "()" with length 2, so no parentheses are printed.
            if (html.trim().length() == 2) {
                return null;
            }
            return html;
        }
        return null;
    }

    public String buildCheckbox(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Sub-questions get no checkbox. Only the top-level question can be selected.
        if (isSubQuestion(question)) {
            return null;
        }
        if (tagAttrs.isShowCheckbox()) {
            return "<div class=\"q-checkbox\">" +
                    "\t<input type=\"checkbox\" >" +
                    "</div>";
        }
        return null;
    }

    public String buildSequence(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Sub-questions always show their number, even when isShowSequence is false.
        if (tagAttrs.isShowSequence() || isSubQuestion(question)) {
            // The anchor id comes from tagAttrs, not from the question. Sub-questions get a bare
            // "que_link_" id, so only the top-level number is a link target.
            String anchor = isSubQuestion(question) ? "" : String.valueOf(tagAttrs.getQuestionId());
            return ("<div class=\"q-sequence\">" +
                    "\t<label id=\"que_link_{{ANCHOR}}\">{{SEQUENCE}}.</label>" +
                    "</div>").replace("{{ANCHOR}}", anchor).replace("{{SEQUENCE}}", tagAttrs.getSequence() + "");
        }
        return null;
    }

    public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        QuestionStem stem = question.getStem();
        if (stem != null) {
            return question.getStem().getStemContent();
        }
        return null;
    }

    public abstract String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question);

    public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Parent questions get no right-answer block of their own.
        if (tagAttrs.isShowRightAnswer() && isParentQuestion(question) == false) {
            if (CollectionUtils.isNotEmpty(question.getAnswers())) {
                StringBuffer sb = new StringBuffer("");
                for (Answer answer : question.getAnswers()) {
                    if (answer.getIsCorrect()) {
                        // Correct answers are joined with " ; ". Answers A (correct), B and C
                        // (correct) give "A ; C ; ".
                        sb.append(answer.getAnswerContent()).append(" " + ";")
                                .append(" ");
                    }
                }
                // If no answer is marked correct, the whole block is dropped rather than shown
                // with an empty body.
                if (StringUtils.isEmpty(sb.toString()) == true) {
                    return null;
                }

                // Boolean.TRUE.equals treats a null subjective flag as false. Subjective answers
                // get a red "not unique" note, resolved later by evalI18n.
                if (Boolean.TRUE.equals(question.getSubjective())) {
                    sb.append("<span style=\"color: red;\">（{{i18n:tags.question.answer.notunique}}）</span>");
                }

                String tpl = "<div class=\"q-rightanswer f-clearfix\">" +
                        "\t<label>【{{i18n:tags.question.right.answer}}】</label>" +
                        "\t<div>{{RIGHT_ANSWER}}</div>" +
                        "</div>";
                // Subjective questions that QuestionTagUtils reports as Zxxk drop the label and
                // keep only the answer body.
                if (QuestionTagUtils.isZxxkQuestion(question) && QuestionTagUtils.isSubjective(question)) {
                    tpl = "<div class=\"q-rightanswer f-clearfix\"><div>{{RIGHT_ANSWER}}</div></div>";
                }
                return tpl.replace("{{RIGHT_ANSWER}}", sb.toString());
            }
        }
        return null;
    }

    public String buildExplain(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // The explanation appears only when both the right-answer flag and the explain flag are
        // on, and sub-questions are not excluded. A null analysis still renders an empty explain
        // div.
        if (tagAttrs.isShowRightAnswer() && tagAttrs.isShowExplain()) {
            String tpl = "<div class=\"q-explain f-clearfix\">" +
                    "\t<label>【{{i18n:tags.question.explain}}】</label>" +
                    "\t<div>{{EXPLAIN}}</div>" +
                    "</div>";
            // Zxxk questions show the explanation without the label.
            if (QuestionTagUtils.isZxxkQuestion(question)) {
                tpl = "<div class=\"q-explain f-clearfix\"><div>{{EXPLAIN}}</div></div>";
            }
            return tpl.replace("{{EXPLAIN}}", question.getAnalysis() != null ? question.getAnalysis().getAnalysisContent() : "");
        }
        return null;
    }

    /**
     * 构建分数
     *
     * @param tagAttrs tagAttrs
     * @param question question
     * @return java.lang.String
     */
    public String buildScore(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (!tagAttrs.isShowScore()) {
            return null;
        }
        // There is no score block unless a scored question is attached to the tag attributes.
        if (tagAttrs.getScoredQuestion() == null) {
            return null;
        }
        // A score of 5 renders as " (5分)" after the stem.
        return " ({{SCORE}}分)".replace("{{SCORE}}", tagAttrs.getScoredQuestion().getScore().toString());
    }

    public String buildProperties(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        // Each enabled section keeps its own inner slot, such as {{PROPERTIES_KNOWLEDGE}}.
        // String.replace does not rescan the text it inserts, so these inner slots survive for
        // bulidHTML to fill from the buildPropertiesFor* methods. A disabled section's slot is
        // replaced with "". The order of the container, not the order of the replace calls, fixes
        // the display order: stage/subject, knowledge, section, tag, difficulty.
        if (tagAttrs.isShowProperty()) {
            String html = "<div class=\"q-question-propterty f-clearfix\">" +
                    "{{PROPERTIES_STAGESUBJ}}" +
                    "{{PROPERTIES_KNOWLEDGE}}" +
                    "{{PROPERTIES_SECTION}}" +
                    "{{PROPERTIES_TAG}}" +
                    "{{PROPERTIES_DIFFICULT}}" +
                    "</div>";
            html = html.replace("{{PROPERTIES_STAGESUBJ}}", tagAttrs.isShowPropertyStageSubj() ? "<div>" +
                    "\t<span>{{i18n:tags.question.stagesubj}}：</span>" +
                    "\t<span>{{PROPERTIES_STAGESUBJ}}</span>" +
                    "</div>" : "");
            html = html.replace("{{PROPERTIES_DIFFICULT}}", tagAttrs.isShowPropertyDifficult() ? "<div>" +
                    "\t<span>{{i18n:tags.question.difficult}}：</span>" +
                    "\t<span>{{PROPERTIES_DIFFICULT}}</span>" +
                    "</div>" : "");
            html = html.replace("{{PROPERTIES_KNOWLEDGE}}", tagAttrs.isShowPropertyKnowledge() ? "<div>" +
                    "\t<span class=\"q-propterty-k-label\">{{i18n:tags.question.knowledge}}：</span>" +
                    "\t{{PROPERTIES_KNOWLEDGE}}" +
                    "</div>" : "");
            html = html.replace("{{PROPERTIES_SECTION}}", tagAttrs.isShowPropertySection() ? "<div>" +
                    "\t<span class=\"q-propterty-k-label\">{{i18n:tags.question.section}}：</span>" +
                    "\t{{PROPERTIES_SECTION}}" +
                    "</div>" : "");
            html = html.replace("{{PROPERTIES_TAG}}", tagAttrs.isShowPropertyTag() ? "<div>" +
                    "\t<span class=\"q-propterty-t-label\">{{i18n:tags.question.tag}}：</span>" +
                    "\t{{PROPERTIES_TAG}}" +
                    "</div>" : "");
            return html;
        }
        return null;
    }

    public String buildPropertiesForStageSubj(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        if (!tagAttrs.isShowPropertyStageSubj()) {
            return null;
        }
        StringBuilder html = new StringBuilder("");

        // Stage and subject are looked up by id through the context caches. A missing entry is
        // skipped, and the two names are joined with no separator, so two misses give "" rather
        // than null.
        SchoolStageRemote schoolStage = SchoolStageContext.getSchoolStage(question.getSchoolStageId());
        SubjectRemote subject = SubjectContext.getSubject(question.getSubjectId());
        if (schoolStage != null) {
            html.append(schoolStage.getSchoolStageName());
        }
        if (subject != null) {
            html.append(subject.getSubjectName());
        }

        return html.toString();
    }

    public String buildPropertiesForDifficult(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        if (!tagAttrs.isShowPropertyDifficult()) {
            return null;
        }
        StringBuilder html = new StringBuilder("");
        // Filled stars need isShowProperty. Empty stars below depend only on edit mode.
        if (tagAttrs.isShowProperty()) {
            // Each filled star stands for 0.2 of difficulty, rounded up, so a null difficulty
            // draws none.
            int count = question.getDifficulty() != null ? (int) Math.ceil(question.getDifficulty().doubleValue() / 0.2) : 0;
            for (int i = 0; i < count; i++) {
                // In edit mode, filled stars carry a "cancel" tooltip and empty stars carry a
                // "select" tooltip, so clicking a star can raise or lower the difficulty.
                if (tagAttrs.isShowPropertyEdit()) {
                    html.append("<span class=\"q-propterty-d-y-edit\" title=\"{{i18n:tags.question.button.cancel}}\">" +
                            "\t" +
                            "</span>");
                } else {

                    html.append("<span class=\"q-propterty-d-y\">" +
                            "\t" +
                            "</span>");
                }
            }
        }
        if (tagAttrs.isShowPropertyEdit()) {
            // Empty stars = floor(5 - difficulty / 0.2), or 5 when difficulty is null, and are
            // drawn only in edit mode. For example, 0.5 gives 3 filled + 2 empty and 0.4 gives 2 +
            // 3, so five stars in all.
            int count = question.getDifficulty() != null ? (int) Math.floor(5 - question.getDifficulty().doubleValue() / 0.2) : (int) Math.ceil(5);
            for (int i = 0; i < count; i++) {
                html.append("<span class=\"q-propterty-d-n-edit\"  title=\"{{i18n:tags.question.button.select}}\">" +
                        "\t" +
                        "</span>");
            }
        }
        return html.toString();
    }

    public String buildPropertiesForKnowledge(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        if (!tagAttrs.isShowPropertyKnowledge()) {
            return null;
        }
        StringBuilder html = new StringBuilder("");
        // The edit button is added whenever edit mode is on, even if the question has no knowledge
        // points yet.
        if (tagAttrs.isShowPropertyEdit()) {
            html.append("<span class=\"q-propterty-k-e\">" +
                    "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-k-edit\">{{i18n:tags.question.knowledge.select}}</a>" +
                    "</span>");
        }
        if (tagAttrs.isShowProperty() && CollectionUtils.isNotEmpty(question.getKnowledges())) {
            StringBuilder sb = new StringBuilder("");
            for (QuestionKnowledge knowledge : question.getKnowledges()) {
                // In edit mode, each item gets a delete control whose kid attribute holds the
                // question-knowledge link id. Paths are HTML-escaped before insertion.
                if (tagAttrs.isShowPropertyEdit()) {
                    sb.append(("<div class=\"q-propterty-k-item\">" +
                            "\t<em>{{PROPERTIES_KNOWLEDGE}};</em>" +
                            "\t<span class=\"q-propterty-k-delete\" title=\"{{i18n:tags.question.button.delete}}\" kid=\"{{PROPERTIES_KNOWLEDGE_ID}}\"> x </span>" +
                            "</div>").replace("{{PROPERTIES_KNOWLEDGE}}", escapeHtml(knowledge.getPath())).replace("{{PROPERTIES_KNOWLEDGE_ID}}", knowledge.getQuesKnowledgeId() + ""));
                } else {
                    sb.append(("<div class=\"q-propterty-k-item\">" +
                            "\t<em>{{PROPERTIES_KNOWLEDGE}};</em>" +
                            "</div>").replace("{{PROPERTIES_KNOWLEDGE}}", escapeHtml(knowledge.getPath())));
                }
            }
            html.append(("<div class=\"q-propterty-k\">" +
                    "\t{{PROPERTIES_KNOWLEDGE}}" +
                    "</div>").replace("{{PROPERTIES_KNOWLEDGE}}", sb));
        }
        return html.toString();
    }

    public String buildPropertiesForSection(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        if (!tagAttrs.isShowPropertySection()) {
            return null;
        }
        StringBuilder html = new StringBuilder("");
        // Built the same way as knowledge points, but from sections, with the section link id in
        // the sid attribute.
        if (tagAttrs.isShowPropertyEdit()) {
            html.append("<span class=\"q-propterty-k-e\">" +
                    "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-s-edit\">{{i18n:tags.question.section.select}}</a>" +
                    "</span>");
        }
        if (tagAttrs.isShowProperty() && CollectionUtils.isNotEmpty(question.getSections())) {
            StringBuilder sb = new StringBuilder("");
            for (QuestionSection section : question.getSections()) {
                if (tagAttrs.isShowPropertyEdit()) {
                    sb.append(("<div class=\"q-propterty-k-item\">" +
                            "\t<em>{{PROPERTIES_SECTION}};</em>" +
                            "\t<span class=\"q-propterty-s-delete\" title=\"{{i18n:tags.question.button.delete}}\" sid=\"{{PROPERTIES_SECTION_ID}}\"> x </span>" +
                            "</div>").replace("{{PROPERTIES_SECTION}}", escapeHtml(section.getPath())).replace("{{PROPERTIES_SECTION_ID}}", section.getQuesSectionId() + ""));
                } else {
                    sb.append(("<div class=\"q-propterty-k-item\">" +
                            "\t<em>{{PROPERTIES_SECTION}};</em>" +
                            "</div>").replace("{{PROPERTIES_SECTION}}", escapeHtml(section.getPath())));
                }
            }
            html.append(("<div class=\"q-propterty-k\">" +
                    "\t{{PROPERTIES_SECTION}}" +
                    "</div>").replace("{{PROPERTIES_SECTION}}", sb));
        }
        return html.toString();
    }

    public String buildPropertiesForTag(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        if (isSubQuestion(question)) {
            return null;
        }
        if (!tagAttrs.isShowPropertyTag()) {
            return null;
        }
        StringBuilder html = new StringBuilder("");
        // Built the same way as knowledge points and sections, but from official tags, with the
        // tag link id in the tid attribute.
        if (tagAttrs.isShowPropertyEdit()) {
            html.append("<span class=\"q-propterty-t-e \">" +
                    "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-t-edit\">{{i18n:tags.question.tag.select}}</a>" +
                    "</span>");
        }
        if (tagAttrs.isShowProperty() && CollectionUtils.isNotEmpty(question.getTags())) {
            StringBuilder sb = new StringBuilder("");
            for (QuestionOfficialTag qTag : question.getTags()) {
                // In edit mode, a tag item has no trailing semicolon. In view mode, each tag ends
                // with ";".
                if (tagAttrs.isShowPropertyEdit()) {
                    sb.append(("<span class=\"q-propterty-t-item\">" +
                            "\t<em>{{PROPERTIES_TAG}}</em>" +
                            "\t<span class=\"q-propterty-t-delete\" title=\"{{i18n:tags.question.button.delete}}\" tid=\"{{PROPERTIES_TAG_ID}}\"> x </span>" +
                            "</span>").replace("{{PROPERTIES_TAG}}", escapeHtml(qTag.getOfficialTagName())).replace("{{PROPERTIES_TAG_ID}}", qTag.getQuesOfficialTagId() + ""));
                } else {
                    sb.append(("<span class=\"q-propterty-t-item\">" +
                            "\t<em>{{PROPERTIES_TAG}};</em>" +
                            "</span>").replace("{{PROPERTIES_TAG}}", escapeHtml(qTag.getOfficialTagName())));
                }
            }
            html.append("<div class=\"q-propterty-t\">" +
                    "\t{{PROPERTIES_TAG}}".replace("{{PROPERTIES_TAG}}", sb) +
                    "</div>");
        }
        return html.toString();
    }

    public String buildOperate(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Only {{EDIT_SCORE}} among these slots is filled by bulidHTML in this class. The others
        // stay empty unless filled elsewhere, and the strip in build removes them.
        if (tagAttrs.isShowOperate()) {
            return "<div class=\"q-question-operate m-question-operation\">" +
                    "{{EDIT_SCORE}}" +
                    "{{EDIT_QUESTION}}" +
                    "{{DELETE_QUESTION}}" +
                    "{{RE_PRACTICE}}" +
                    "{{DOUBT_BUTTON}}" +
                    "{{WRONG_BUTTON}}" +
                    "{{EXPERIE_BUTTON}}" +
                    "{{REVIEW_TOOL}}" +
                    "{{RESULT_SCORE}}" +
                    "{{RESULT}}" +
                    "{{CORRECT_TOOL}}" +
                    "{{COMMENT_TOOL}}" +
                    "</div>";
        }
        return null;
    }

    public String buildEditScoreButton(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // The score input appears only when the operate bar itself is shown, since it is inserted
        // into the operate container's slot.
        if (tagAttrs.isShowOperate() && tagAttrs.isShowEditScoreButton()) {
            return " <input type=\"text\" class=\"ipt_text width_30 q-score\" /> 分 ";
        }
        return null;
    }

    public boolean isSubQuestion(QuestionDTO question) {
        // A question is a sub-question exactly when it has a parent id. Parents and standalone
        // questions have none.
        return question.getParentId() != null;
    }

    public boolean isParentQuestion(QuestionDTO question) {
        // Answers whether this question has sub-questions, as reported by the question itself.
        return question.getHasSub();
    }

    /**
     * Escapes the five HTML-significant characters. For example, a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;. Null is returned as null.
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

    @Override
    public String bulidHTML(QuestionTagAttrs tagAttrs, QuestionDTO question) {
        // Slots are filled in a fixed order. Containers that bring nested slots ({{PROPERTIES}},
        // {{OPERATE}}) must be replaced before those nested slots, or the nested values would have
        // nowhere to go.
        String html = buildQuestionStructure();

        String questionId = buildQuestionId(tagAttrs, question);
        html = html.replace("{{QUESTION_ID}}", questionId);

        html = html.replace("{{EDITABLED}}", String.valueOf(tagAttrs.isEditabled()));
        html = html.replace("{{IS_SUB}}", String.valueOf(isSubQuestion(question)));

        // data-ord takes the raw sequence number from the tag attributes. {{SEQUENCE}} is a
        // different slot, so this does not clash with it.
        html = html.replace("{{SEQUENCE_ORD}}", tagAttrs.getSequence() + "");

        String questionType = buildQuestionType(tagAttrs, question);
        html = html.replace("{{QUESTION_TYPE}}", questionType);

        String hasSub = buildHasSub(tagAttrs, question);
        html = html.replace("{{HAS_SUB}}", hasSub);

        String subjective = buildQuestionSubjective(tagAttrs, question);
        html = html.replace("{{SUBJECTIVE}}", subjective);

        String template = buildQuestionTemplate(tagAttrs, question);
        // Unlike the fragment slots below, the template value is inserted without a null-to-empty
        // fallback.
        html = html.replace("{{TEMPLATE}}", template);

        String checkbox = buildCheckbox(tagAttrs, question);
        html = html.replace("{{CHECKBOX}}", checkbox != null ? checkbox : "");

        String sequence = buildSequence(tagAttrs, question);
        html = html.replace("{{SEQUENCE}}", sequence != null ? sequence : "");

        String questionContent = buildQuestionContent(tagAttrs, question);
        html = html.replace("{{QUESTION_CONTENT}}", questionContent != null ? questionContent : "");

        String questionTypeFlag = buildQuestionTypeFlag(tagAttrs, question);
        html = html.replace("{{QUESTION_TYPE_FLAG}}", questionTypeFlag != null ? questionTypeFlag : "");

        String questionSource = buildQuestionSource(tagAttrs, question);
        html = html.replace("{{QUESTION_SOURCE}}", questionSource != null ? questionSource : "");

        String score = buildScore(tagAttrs, question);
        html = html.replace("{{SCORE}}", score != null ? score : "");

        String answerContent = buildAnswerContent(tagAttrs, question);
        html = html.replace("{{ANSWER_CONTENT}}", answerContent != null ? answerContent : "");

        String rightAnswer = buildRightAnswer(tagAttrs, question);
        html = html.replace("{{RIGHT_ANSWER}}", rightAnswer != null ? rightAnswer : "");

        String explain = buildExplain(tagAttrs, question);
        html = html.replace("{{EXPLAIN}}", explain != null ? explain : "");

        // This inserts the property container with its own {{PROPERTIES_*}} slots, which the
        // following five steps fill.
        String properties = buildProperties(tagAttrs, question);
        html = html.replace("{{PROPERTIES}}", properties != null ? properties : "");

        String propertiesForStageSubj = buildPropertiesForStageSubj(tagAttrs, question);
        html = html.replace("{{PROPERTIES_STAGESUBJ}}", propertiesForStageSubj != null ? propertiesForStageSubj : "");

        String propertiesForKnowledge = buildPropertiesForKnowledge(tagAttrs, question);
        html = html.replace("{{PROPERTIES_KNOWLEDGE}}", propertiesForKnowledge != null ? propertiesForKnowledge : "");

        String propertiesForSection = buildPropertiesForSection(tagAttrs, question);
        html = html.replace("{{PROPERTIES_SECTION}}", propertiesForSection != null ? propertiesForSection : "");

        String propertiesForTag = buildPropertiesForTag(tagAttrs, question);
        html = html.replace("{{PROPERTIES_TAG}}", propertiesForTag != null ? propertiesForTag : "");

        String propertiesForDifficult = buildPropertiesForDifficult(tagAttrs, question);
        html = html.replace("{{PROPERTIES_DIFFICULT}}", propertiesForDifficult != null ? propertiesForDifficult : "");

        // The operate bar goes in before {{EDIT_SCORE}} is replaced, because that slot lives
        // inside it.
        String operate = buildOperate(tagAttrs, question);
        html = html.replace("{{OPERATE}}", operate != null ? operate : "");

        String editScore = buildEditScoreButton(tagAttrs, question);
        html = html.replace("{{EDIT_SCORE}}", editScore != null ? editScore : "");

        return html;
    }

}
