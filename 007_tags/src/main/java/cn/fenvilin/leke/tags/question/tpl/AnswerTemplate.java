/*
 * Holds one HTML fragment per answer type, each carrying AnswerPlaceholder and QuestionPlaceholder
 * tokens, plus the marks, the checked flag and the regexes used with them. Single-choice radios
 * take the question id as their name, so the options of one question form a single group. In
 * choice inputs, MY_ANSWER_CONTENT sits in attribute position, where a string such as
 * CHOICE_CHECKED fits. In a blank it sits inside the value and title quotes. A blank's input is
 * named questionId_sequence, so the second blank of question 12 is named 12_2. ANSWER_REGEX finds
 * ##...## spans and PUNCTUATE_REGEX finds $$...$$ spans. Both patterns are lazy and cross line
 * breaks, so "a ##x## b ##y##" yields x and then y.
 */
package cn.fenvilin.leke.tags.question.tpl;

/**
 * 答题区html模版
 *
 */
public class AnswerTemplate {

    /**
     * 单选
     */
    public static final String CHOICE_SINGLE = "<div class=\"a-item\" >" +
            "\t<input type=\"radio\" value=\"" + AnswerPlaceholder.ANSWER_ID + "\" name=\"" + QuestionPlaceholder.QUESTION_ID + "\" " + AnswerPlaceholder.MY_ANSWER_CONTENT + ">" +
            "\t<label class=\"a-item-mark\">" + AnswerPlaceholder.ANSWER_MARK + ".</label>" +
            "\t<div class=\"a-content\">" + AnswerPlaceholder.ANSWER_CONTENT + "</div>" +
            "</div>";

    /**
     * 多选
     */
    public static final String CHOICE_MULTIPART = "<div class=\"a-item\" >" +
            "\t<input type=\"checkbox\" value=\"" + AnswerPlaceholder.ANSWER_ID + "\" " + AnswerPlaceholder.MY_ANSWER_CONTENT + ">" +
            "\t<label class=\"a-item-mark\">" + AnswerPlaceholder.ANSWER_MARK + "</label>" +
            "\t<div class=\"a-content\">" + AnswerPlaceholder.ANSWER_CONTENT + "</div>" +
            "</div>";

    /**
     * 填空
     */
    public static final String COMPLETION_ANSWER = "<input type=\"text\" class=\"completion-answer\" name=\"" + QuestionPlaceholder.QUESTION_ID + "_" + AnswerPlaceholder.ANSWER_SEQUENCE + "\" value=\"" + AnswerPlaceholder.MY_ANSWER_CONTENT + "\" data-size=\"" + AnswerPlaceholder.COMPLETION_ANSWER_LENGTH + "\" "
            + "title=\"" + AnswerPlaceholder.MY_ANSWER_CONTENT + "\" style=\"border:none;border-bottom:1px solid #ccc; margin-left: 5px; padding:0px 0px 0px 5px;line-height:22px;width:" + AnswerPlaceholder.COMPLETION_ANSWER_LENGTH + "em;\" />"
            + AnswerPlaceholder.RESULT;

    /**
     * 简答
     */
    public static final String ESSAY_ANSWER = "<textarea class=\"j-essay-answer\" style=\"width:99%;height:120px;display:none;\">"
            + AnswerPlaceholder.ANSWER_CONTENT + "</textarea>";

    /**
     * Shows the annotated picture whose address fills CORRECT_CONTENT, in a box at most 900px wide
     * that scrolls when the picture is wider.
     */
    public static final String ESSAY_CORRECT = "<div style=\"max-width:900px;overflow:auto;\"><img src=\"" + AnswerPlaceholder.CORRECT_CONTENT + "\" /></div>";

    /**
     * 标点符号
     */
    public static final String PUNCTUATE_ANSWER = "<span class=\"punctuate-answer\" title=\"" + AnswerPlaceholder.PUNCTUATE_ANSWER + "\">"
            + AnswerPlaceholder.PUNCTUATE_ANSWER + "</span>";

    /**
     * The index counts letters from zero, so index 2 gives "C"; there are 26 entries, so an index
     * of 26 or more is out of range.
     */
    public static final String[] ANSWER_MARKS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 选中标识
     */
    public static final String CHOICE_CHECKED = "checked=checked";

    /**
     * 答题区
     */
    public static final String ANSWER_AREA = "<div style=\"border: 1px solid #999; min-height: 40px; padding: 5px;\">" + AnswerPlaceholder.ANSWER_CONTENT + "</div>";

    /**
     * 答案正则表达式
     */
    public static final String ANSWER_REGEX = "##([\\s\\S]*?)##";

    /**
     * 标点符号正则表达式
     */
    public static final String PUNCTUATE_REGEX = "\\${2}([\\s\\S]*?)\\${2}";
    
}
