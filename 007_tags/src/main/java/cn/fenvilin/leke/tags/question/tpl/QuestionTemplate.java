/*
 * Holds the HTML skeleton of one question and the modules that fill its slots. STRUCTURE lays out
 * the checkbox, sequence and operation slots first. A content row follows, holding the type flag,
 * source, content and score. Then come the answer container and the slots for my answer, records,
 * right answer, explanation, comment and properties. Tokens come from QuestionPlaceholder and
 * AnswerPlaceholder, and also from bare {{NAME}} strings local to this class, such as
 * {{BUGFIX_CLS}}, {{IS_SUB}} and {{SEQUENCE_ORD}}. There are also {{i18n:key}} labels, which
 * ExpressionUtils.evalI18n turns into messages.
 */
package cn.fenvilin.leke.tags.question.tpl;

/**
 * 试题html模版
 *
 */
public class QuestionTemplate {

    /**
     * 缺省模版
     */
    public static final String STRUCTURE = "<div class=\"q-container j-question {{BUGFIX_CLS}}\" qid=\"" + QuestionPlaceholder.QUESTION_ID + "\" qtype=\"" + QuestionPlaceholder.QUESTION_TYPE + "\" hassub=\"" + QuestionPlaceholder.HAS_SUB + "\" "
            + "data-editabled=\"{{EDITABLED}}\" data-issub=\"{{IS_SUB}}\" "
            + "data-question-id=\"" + QuestionPlaceholder.QUESTION_ID + "\" data-question-type-id=\"" + QuestionPlaceholder.QUESTION_TYPE + "\" data-has-sub=\"" + QuestionPlaceholder.HAS_SUB + "\" data-subjective=\"" + QuestionPlaceholder.SUBJECTIVE + "\"" + " data-template=\"" + QuestionPlaceholder.TEMPLATE + "\"" + " data-ord=\"{{SEQUENCE_ORD}}\">"
            + "\t" + QuestionPlaceholder.CHECKBOX
            + "\t" + QuestionPlaceholder.SEQUENCE
            + "\t" + QuestionPlaceholder.OPERATE
            + "\t<div class=\"q-question f-bfc\">"
            + "\t\t<div class=\"q-question-content f-clearfix\">" + QuestionPlaceholder.QUESTION_TYPE_FLAG + QuestionPlaceholder.QUESTION_SOURCE + QuestionPlaceholder.QUESTION_CONTENT + QuestionPlaceholder.SCORE + "</div>"
            + "\t\t<div class=\"a-container f-clearfix\">" + QuestionPlaceholder.ANSWER_CONTENT + "</div>"
            + "\t\t" + QuestionPlaceholder.MY_ANSWER
            + "\t\t" + QuestionPlaceholder.BUGFIX
            + "\t\t" + QuestionPlaceholder.RIGHT_ANSWER
            + "\t\t" + QuestionPlaceholder.EXPLAIN
            + "\t\t" + QuestionPlaceholder.COMMENT
            + "\t\t" + QuestionPlaceholder.PROPERTIES
            + "\t</div>"
            + "</div>";

    /**
     * "qb_" is also the start of BUILDER_RESULT_PREFIX, so a startsWith("qb_") check matches
     * both.
     */
    public static final String BUILDER_PREFIX = "qb_";

    /**
     * Starts with BUILDER_PREFIX, so a test for this longer prefix must come first to tell the two
     * apart.
     */
    public static final String BUILDER_RESULT_PREFIX = "qb_r_";

    public static final String MODULE_CHECKBOX = "<div class=\"q-checkbox\">"
            + "\t<input type=\"checkbox\" >"
            + "</div>";

    /**
     * The label id is que_link_ plus the ANCHOR value, and the number is followed by a dot, so
     * anchor 7 and sequence 3 give id que_link_7 and the text "3.".
     */
    public static final String MODULE_SEQUENCE = "<div class=\"q-sequence\">"
            + "\t<label id=\"que_link_" + QuestionPlaceholder.ANCHOR + "\">" + QuestionPlaceholder.SEQUENCE + ".</label>"
            + "</div>";

    /**
     * Description, year and province run together with no separator inside one pair of brackets,
     * with a space on each side.
     */
    public static final String MODULE_SOURCE = " ("
            + QuestionPlaceholder.QUESTION_SOURCE_DES
            + QuestionPlaceholder.QUESTION_SOURCE_YEAR
            + QuestionPlaceholder.QUESTION_SOURCE_PROVINCE
            + ") ";

    /**
     * Adds the 分 unit, so a score of 5 shows as " (5分)"; its SCORE token has the same name as the
     * STRUCTURE slot it fills.
     */
    public static final String MODULE_SCORE = " (" + QuestionPlaceholder.SCORE + "分)";

    public static final String MODULE_EDIT_SCORE = " <input type=\"text\" class=\"ipt_text width_30 q-score\" /> 分 ";

    /**
     * 题目类型前面的标识
     */
    public static final String MODULE_QUESTION_TYPE_FLAG = "<i class=\"q-question-type-listen\" title=\"点击开始播放\"></i>";

    /**
     * The label comes from tags.question.right.answer once evalI18n runs, and the inner
     * RIGHT_ANSWER token takes the answer itself.
     */
    public static final String MODULE_RIGHT_ANSWER = "<div class=\"q-rightanswer f-clearfix\">"
            + "\t<label>【{{i18n:tags.question.right.answer}}】</label>"
            + "\t<div>" + QuestionPlaceholder.RIGHT_ANSWER + "</div>"
            + "</div>";

    /**
     * Same block without the label, keeping only the answer div.
     */
    public static final String MODULE_RIGHT_ANSWER_ZXXK = "<div class=\"q-rightanswer f-clearfix\"><div>" + QuestionPlaceholder.RIGHT_ANSWER + "</div></div>";

    /**
     * Explanation block labelled through tags.question.explain; the inner EXPLAIN token takes the
     * text.
     */
    public static final String MODULE_EXPLAIN = "<div class=\"q-explain f-clearfix\">"
            + "\t<label>【{{i18n:tags.question.explain}}】</label>"
            + "\t<div>" + QuestionPlaceholder.EXPLAIN + "</div>"
            + "</div>";

    public static final String MODULE_EXPLAIN_ZXXK = "<div class=\"q-explain f-clearfix\"><div>" + QuestionPlaceholder.EXPLAIN + "</div></div>";

    /**
     * Reuses the q-explain class of MODULE_EXPLAIN but fills its comment-area div from
     * CORRECT_COMMENT, not from COMMENT.
     */
    public static final String MODULE_COMMENT = "<div class=\"q-explain f-clearfix\">"
            + "\t<label>【{{i18n:tags.question.comment}}】</label>"
            + "\t<div class=\"comment-area\">" + QuestionPlaceholder.CORRECT_COMMENT + "</div>"
            + "</div>";

    /**
     * Answer-record list that starts with the is-close class; {{BUGFIX_ITEMS}} takes the list
     * entries.
     */
    public static final String MODULE_BUGFIX = "<div class=\"m-correctrecord is-close\">" +
            "<div class=\"btn\">答题记录 <i class=\"arrow\"></i></div>" +
            "<ul class=\"record\">" +
            "{{BUGFIX_ITEMS}}" +
            "</ul>" +
            "</div>";

    /**
     * One list entry: {{BUGFIX_INDEX}} sits between 第 and 次, so index 2 reads 第2次, and
     * {{BUGFIX_CONTENT}} holds that record.
     */
    public static final String MODULE_BUGFIX_ITEM = "<li class=\"item\"><label>第{{BUGFIX_INDEX}}次：</label><div class=\"con\">{{BUGFIX_CONTENT}}</div></li>";

    /**
     * Fixes the order of the property rows as stage and subject, knowledge, section, tag, then
     * difficulty, whatever order the tokens are filled in.
     */
    public static final String MODULE_PROPERTIES = "<div class=\"q-question-propterty f-clearfix\">" +
            QuestionPlaceholder.PROPERTIES_STAGESUBJ +
            QuestionPlaceholder.PROPERTIES_KNOWLEDGE +
            QuestionPlaceholder.PROPERTIES_SECTION +
            QuestionPlaceholder.PROPERTIES_TAG +
            QuestionPlaceholder.PROPERTIES_DIFFICULT +
            "</div>";

    public static final String MODULE_PROPERTIES_STAGESUBJ_TEMP = "<div>" +
            "\t<span>{{i18n:tags.question.stagesubj}}：</span>" +
            "\t<span>" + QuestionPlaceholder.PROPERTIES_STAGESUBJ + "</span>" +
            "</div>";

    public static final String MODULE_PROPERTIES_DIFFICULT_TEMP = "<div>"
            + "\t<span>{{i18n:tags.question.difficult}}：</span>"
            + "\t<span>" + QuestionPlaceholder.PROPERTIES_DIFFICULT + "</span>"
            + "</div>";

    /**
     * Unlike in the stage and difficulty rows, the token here is not wrapped in a span, so a div
     * container such as MODULE_PROPERTIES_KNOWLEDGE fits in.
     */
    public static final String MODULE_PROPERTIES_KNOWLEDGE_TEMP = "<div>"
            + "\t<span class=\"q-propterty-k-label\">{{i18n:tags.question.knowledge}}：</span>"
            + "\t" + QuestionPlaceholder.PROPERTIES_KNOWLEDGE
            + "</div>";

    public static final String MODULE_PROPERTIES_SECTION_TEMP = "<div>"
            + "\t<span class=\"q-propterty-k-label\">{{i18n:tags.question.section}}：</span>"
            + "\t" + QuestionPlaceholder.PROPERTIES_SECTION
            + "</div>";

    public static final String MODULE_PROPERTIES_TAG_TEMP = "<div>"
            + "\t<span class=\"q-propterty-t-label\">{{i18n:tags.question.tag}}：</span>"
            + "\t" + QuestionPlaceholder.PROPERTIES_TAG
            + "</div>";

    /**
     * The three difficulty spans hold only a tab and differ by class and title: this one has no
     * title, while the edit ones are titled through the cancel and select messages.
     */
    public static final String MODULE_PROPERTIES_DIFFICULT_Y = "<span class=\"q-propterty-d-y\">"
            + "\t</span>";

    public static final String MODULE_PROPERTIES_DIFFICULT_Y_EDIT = "<span class=\"q-propterty-d-y-edit\" title=\"{{i18n:tags.question.button.cancel}}\">"
            + "\t</span>";

    public static final String MODULE_PROPERTIES_DIFFICULT_N_EDIT = "<span class=\"q-propterty-d-n-edit\"  title=\"{{i18n:tags.question.button.select}}\">"
            + "\t</span>";

    public static final String MODULE_PROPERTIES_KNOWLEDGE = "<div class=\"q-propterty-k\">"
            + "\t" + QuestionPlaceholder.PROPERTIES_KNOWLEDGE
            + "</div>";

    public static final String MODULE_PROPERTIES_KNOWLEDGE_READONLY = "<div class=\"q-propterty-k-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_KNOWLEDGE + ";</em>"
            + "</div>";

    /**
     * The editable item adds a delete x whose kid attribute takes PROPERTIES_KNOWLEDGE_ID, linking
     * the button to that item.
     */
    public static final String MODULE_PROPERTIES_KNOWLEDGE_EDIT = "<div class=\"q-propterty-k-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_KNOWLEDGE + ";</em>"
            + "\t<span class=\"q-propterty-k-delete\" title=\"{{i18n:tags.question.button.delete}}\" kid=\"" + QuestionPlaceholder.PROPERTIES_KNOWLEDGE_ID + "\"> x </span>"
            + "</div>";

    /**
     * Knowledge select button, with a link whose href is # and whose text comes from
     * tags.question.knowledge.select.
     */
    public static final String MODULE_PROPERTIES_KNOWLEDGE_SELECT = "<span class=\"q-propterty-k-e\">"
            + "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-k-edit\">{{i18n:tags.question.knowledge.select}}</a>"
            + "</span>";

    public static final String MODULE_PROPERTIES_SECTION = "<div class=\"q-propterty-k\">"
            + "\t" + QuestionPlaceholder.PROPERTIES_SECTION
            + "</div>";

    public static final String MODULE_PROPERTIES_SECTION_READONLY = "<div class=\"q-propterty-k-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_SECTION + ";</em>"
            + "</div>";

    /**
     * Editable section item; its delete x uses the class q-propterty-s-delete and the sid
     * attribute.
     */
    public static final String MODULE_PROPERTIES_SECTION_EDIT = "<div class=\"q-propterty-k-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_SECTION + ";</em>"
            + "\t<span class=\"q-propterty-s-delete\" title=\"{{i18n:tags.question.button.delete}}\" sid=\"" + QuestionPlaceholder.PROPERTIES_SECTION_ID + "\"> x </span>"
            + "</div>";

    /**
     * Section select button, inside the same q-propterty-k-e span as the knowledge button but with
     * the class q-propterty-s-edit.
     */
    public static final String MODULE_PROPERTIES_SECTION_SELECT = "<span class=\"q-propterty-k-e\">"
            + "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-s-edit\">{{i18n:tags.question.section.select}}</a>"
            + "</span>";

    public static final String MODULE_PROPERTIES_TAG = "<div class=\"q-propterty-t\">"
            + "\t" + QuestionPlaceholder.PROPERTIES_TAG
            + "</div>";

    /**
     * Read-only tag item, built as a span where the knowledge and section items use a div.
     */
    public static final String MODULE_PROPERTIES_TAG_READONLY = "<span class=\"q-propterty-t-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_TAG + ";</em>"
            + "</span>";

    /**
     * Editable tag item; its delete x carries tid from PROPERTIES_TAG_ID.
     */
    public static final String MODULE_PROPERTIES_TAG_EDIT = "<span class=\"q-propterty-t-item\">"
            + "\t<em>" + QuestionPlaceholder.PROPERTIES_TAG + "</em>"
            + "\t<span class=\"q-propterty-t-delete\" title=\"{{i18n:tags.question.button.delete}}\" tid=\"" + QuestionPlaceholder.PROPERTIES_TAG_ID + "\"> x </span>"
            + "</span>";

    public static final String MODULE_PROPERTIES_TAG_SELECT = "<span class=\"q-propterty-t-e \">"
            + "\t\t<a href=\"#\" class=\"btn btn-yellow btn-small q-propterty-t-edit\">{{i18n:tags.question.tag.select}}</a>"
            + "</span>";

    /**
     * Fixes the order of the operation bar. First come the score edit, edit, delete, practice,
     * doubt, wrong and experience slots. Then come the bare {{REVIEW_TOOL}} slot, the result score
     * and the result mark. The bar ends with the bare {{CORRECT_TOOL}} and {{COMMENT_TOOL}} slots.
     */
    public static final String MODULE_OPERATE = "<div class=\"q-question-operate m-question-operation\">"
            + QuestionPlaceholder.EDIT_SCORE
            + QuestionPlaceholder.EDIT_QUESTION
            + QuestionPlaceholder.DELETE_QUESTION
            + QuestionPlaceholder.RE_PRACTICE
            + QuestionPlaceholder.DOUBT_BUTTON
            + QuestionPlaceholder.WRONG_BUTTON
            + QuestionPlaceholder.EXPERIE_BUTTON
            + "{{REVIEW_TOOL}}"
            + QuestionPlaceholder.RESULT_SCORE
            + AnswerPlaceholder.RESULT
            + "{{CORRECT_TOOL}}"
            + "{{COMMENT_TOOL}}"
            + "</div>";

    /**
     * Large result icons for fully right, half right and wrong; the _SMALL forms below use spans
     * with their own classes.
     */
    public static final String MODULE_RESULT_RIGHT = "<i class=\"p-right-all\"></i>";

    public static final String MODULE_RESULT_RIGHT_HALF = "<i class=\"p-right-half\"></i>";

    public static final String MODULE_RESULT_ERROR = "<i class=\"p-right-error\"></i>";

    public static final String MODULE_RESULT_RIGHT_SMALL = "<span class=\"q-result-right-small\"></span>";

    public static final String MODULE_RESULT_RIGHT_SMALL_HALF = "<span class=\"q-result-right-small-half\"></span>";

    public static final String MODULE_RESULT_ERROR_SMALL = "<span class=\"q-result-wrong-small\"></span>";

    /**
     * A result score of 8 renders as the number in a q-result-score span followed by " 分".
     */
    public static final String MODULE_OPERATE_RESULT_SCORE = "<span class=\"q-result-score\">" + QuestionPlaceholder.RESULT_SCORE + "</span> 分";

    public static final String MODULE_OPERATE_RE_PRACTICE = "<input type=\"button\" class=\"btn btn-green q-re-practice\" value=\"{{i18n:tags.question.button.practice}}\">";

    /**
     * The doubt, wrong and experience buttons are icons whose tooltip comes from their own i18n
     * message.
     */
    public static final String MODULE_OPERATE_DOUBT_BUTTON = "<i class=\"p-ask-question q-re-doubt\" title=\"{{i18n:tags.question.button.doubt}}\"></i>";

    public static final String MODULE_OPERATE_WRONG_BUTTON = "<i class=\"p-collect q-re-wrong\" title=\"{{i18n:tags.question.button.wrong}}\"></i>";

    public static final String MODULE_OPERATE_EXPERIE_BUTTON = "<i class=\"p-experience q-re-experie\" title=\"{{i18n:tags.question.button.experie}}\"></i>";

    /**
     * data-comments is single-quoted, so {{COMMENT_JSON}} can hold JSON's double quotes; the inner
     * spans mark the text, audio and micro comment types through data-type.
     */
    public static final String MODULE_OPERATE_COMMENT_TOOL = "<i class=\"q-comment j-comment\" data-comments='{{COMMENT_JSON}}'><span><span data-type=\"text\">文字</span><span data-type=\"audio\">语音</span><span data-type=\"micro\">微课</span></span></i>";

    /**
     * Puts the question's full score in data-total and SHOWICON in data-showicon; {{CORRECT_JSON}}
     * sits bare inside the tag, so only attribute text or nothing fits there.
     */
    public static final String MODULE_OPERATE_CORRECT_TOOL = "<span class=\"j-grading\" data-total=\"" + QuestionPlaceholder.SCORE + "\" data-showicon=\"" + QuestionPlaceholder.SHOWICON + "\" {{CORRECT_JSON}}>"
            + "<span class=\"j-correctresult\"></span>"
            + "<i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.result}}\"></i>"
            + "</span>";

    public static final String MODULE_OPERATE_REVIEW_TOOL = "<span class=\"j-review\"></span>";

}
