/*
 * Holds the {{NAME}} tokens that QuestionTemplate and AnswerTemplate embed for question-level
 * values and for slots that take whole modules. Several tokens fill a slot in STRUCTURE and also
 * appear inside the module shaped for that slot. Examples are SEQUENCE inside MODULE_SEQUENCE and
 * RIGHT_ANSWER inside MODULE_RIGHT_ANSWER. One replace across the composed text therefore reaches
 * both places. ENGLISH_SUBJECT_ID is a Long and not a token.
 */
package cn.fenvilin.leke.tags.question.tpl;

/**
 * 试题模版占位符
 *
 */
public class QuestionPlaceholder {

    /**
     * Appears twice in STRUCTURE, as qid and as data-question-id, and also names the single-choice
     * radios and the blank inputs in AnswerTemplate.
     */
    public static final String QUESTION_ID = "{{QUESTION_ID}}";

    /**
     * 题目类型Id
     */
    public static final String QUESTION_TYPE = "{{QUESTION_TYPE}}";

    /**
     * Filled as an attribute value, in both hassub and data-has-sub.
     */
    public static final String HAS_SUB = "{{HAS_SUB}}";

    public static final String SUBJECTIVE = "{{SUBJECTIVE}}";

    public static final String TEMPLATE = "{{TEMPLATE}}";

    /**
     * 复选框
     */
    public static final String CHECKBOX = "{{CHECKBOX}}";

    /**
     * 序号
     */
    public static final String SEQUENCE = "{{SEQUENCE}}";

    /**
     * 用于定位
     */
    public static final String ANCHOR = "{{ANCHOR}}";

    /**
     * 题目类型
     */
    public static final String QUESTION_TYPE_FLAG = "{{QUESTION_TYPE_FLAG}}";

    public static final String QUESTION_SOURCE = "{{QUESTION_SOURCE}}";

    public static final String QUESTION_SOURCE_DES = "{{QUESTION_SOURCE_DES}}";

    public static final String QUESTION_SOURCE_YEAR = "{{QUESTION_SOURCE_YEAR}}";

    public static final String QUESTION_SOURCE_PROVINCE = "{{QUESTION_SOURCE_PROVINCE}}";

    /**
     * 题目内容
     */
    public static final String QUESTION_CONTENT = "{{QUESTION_CONTENT}}";

    /**
     * 答案内容
     */
    public static final String ANSWER_CONTENT = "{{ANSWER_CONTENT}}";

    public static final String MY_ANSWER = "{{MY_ANSWER}}";

    public static final String RIGHT_ANSWER = "{{RIGHT_ANSWER}}";

    public static final String EXPLAIN = "{{EXPLAIN}}";

    public static final String COMMENT = "{{COMMENT}}";

    public static final String BUGFIX = "{{BUGFIX}}";

    /**
     * Used in three places: the STRUCTURE content row, MODULE_SCORE, and the data-total attribute
     * of MODULE_OPERATE_CORRECT_TOOL.
     */
    public static final String SCORE = "{{SCORE}}";

    public static final String SHOWICON = "{{SHOWICON}}";

    public static final String ASSETS_DOMAIN = "{{ASSETS_DOMAIN}}";

    /**
     * 操作区域
     */
    public static final String OPERATE = "{{OPERATE}}";

    public static final String EDIT_QUESTION = "{{EDIT_QUESTION}}";

    public static final String DELETE_QUESTION = "{{DELETE_QUESTION}}";

    public static final String RE_PRACTICE = "{{RE_PRACTICE}}";

    public static final String DOUBT_BUTTON = "{{DOUBT_BUTTON}}";

    public static final String WRONG_BUTTON = "{{WRONG_BUTTON}}";

    public static final String EXPERIE_BUTTON = "{{EXPERIE_BUTTON}}";

    /**
     * 成绩区
     */
    public static final String RESULT_SCORE = "{{RESULT_SCORE}}";

    /**
     * 修改子分按钮
     */
    public static final String EDIT_SCORE = "{{EDIT_SCORE}}";

    /**
     * 简答题批注区域
     */
    public static final String CORRECT_COMMENT = "{{CORRECT_COMMENT}}";

    /**
     * 属性区
     */
    public static final String PROPERTIES = "{{PROPERTIES}}";

    public static final String PROPERTIES_DIFFICULT = "{{PROPERTIES_DIFFICULT}}";

    public static final String PROPERTIES_STAGESUBJ = "{{PROPERTIES_STAGESUBJ}}";

    /**
     * Appears in five QuestionTemplate strings, from the MODULE_PROPERTIES slot down to the
     * read-only and editable knowledge items.
     */
    public static final String PROPERTIES_KNOWLEDGE = "{{PROPERTIES_KNOWLEDGE}}";

    public static final String PROPERTIES_SECTION = "{{PROPERTIES_SECTION}}";

    /**
     * Goes into the kid attribute of the knowledge delete button; SECTION_ID and TAG_ID fill sid
     * and tid in the same way.
     */
    public static final String PROPERTIES_KNOWLEDGE_ID = "{{PROPERTIES_KNOWLEDGE_ID}}";

    public static final String PROPERTIES_SECTION_ID = "{{PROPERTIES_SECTION_ID}}";

    public static final String PROPERTIES_TAG = "{{PROPERTIES_TAG}}";

    public static final String PROPERTIES_TAG_ID = "{{PROPERTIES_TAG_ID}}";

    public static final Long ENGLISH_SUBJECT_ID = 3L;

}
