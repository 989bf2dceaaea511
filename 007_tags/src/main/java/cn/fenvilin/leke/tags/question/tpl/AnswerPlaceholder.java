/*
 * Holds the {{NAME}} tokens that the answer templates embed wherever a per-answer value goes.
 */
package cn.fenvilin.leke.tags.question.tpl;

/**
 * 答案区占位符
 *
 */
public class AnswerPlaceholder {

    /**
     * 答案id
     */
    public static final String ANSWER_ID = "{{ANSWER_ID}}";

    /**
     * Same text as QuestionPlaceholder.ANSWER_CONTENT, so replacing this token also fills that
     * slot.
     */
    public static final String ANSWER_CONTENT = "{{ANSWER_CONTENT}}";

    /**
     * 简答题-批注图地址
     */
    public static final String CORRECT_CONTENT = "{{CORRECT_CONTENT}}";

    /**
     * 答案内容
     * 填充答案区后，补充我的答案回显内容
     */
    public static final String MY_ANSWER_CONTENT = "{{MY_ANSWER_CONTENT}}";

    /**
     * 选择题答案ABCD
     */
    public static final String ANSWER_MARK = "{{ANSWER_MARK}}";

    /**
     * 填空题第几个
     */
    public static final String ANSWER_SEQUENCE = "{{ANSWER_SEQUENCE}}";

    /**
     * 填空题的长度
     */
    public static final String COMPLETION_ANSWER_LENGTH = "{{COMPLETION_ANSWER_LENGTH}}";

    public static final String PUNCTUATE_ANSWER = "{{PUNCTUATE_ANSWER}}";
    
    
    /**
     * Used after each blank in AnswerTemplate.COMPLETION_ANSWER and also in
     * QuestionTemplate.MODULE_OPERATE.
     */
    public static final String RESULT = "{{RESULT}}";
}
