/*
 * Holds the HTML fragments an answer sheet is assembled from, each a fixed string built once when
 * the interface is initialised and containing {{NAME}} placeholder tokens. Builders start from a
 * container such as QUESTION_ATOMIC_CONTAINER_TPL, for a single question, or
 * QUESTION_ASSORTED_CONTAINER_TPL, for one that holds sub-questions, and swap each token for a
 * rendered fragment with String.replace, which replaces every occurrence of the token. The
 * fragment templates below fill those slots and may carry tokens of their own, so the order in
 * which nested tokens are resolved decides where each piece ends up. Some tokens, such as
 * {{BUGFIX}}, {{BUGFIX_CLS}} or {{RESULT}}, appear only as literal text and have no constant here,
 * so code that fills them must use the same literal.
 */
package cn.fenvilin.leke.tags.question.sheet;

/**
 * @description: 答题卡模板
 */
public interface AnswerSheetTemplate {
    // 公共模板参数标识符
    public static final String QUESTION_ATTRS = "{{QUESTION_ATTRS}}";
    // question-ord
    public static final String QUESTION_ORD = "{{QUESTION_ORD}}";
    /**
     * Filled into the span id right after the "que_link_" prefix in QUESTION_ORD_TPL, so two
     * questions given the same value would share one element id.
     */
    public static final String QUESTION_ANCHOR = "{{QUESTION_ANCHOR}}";
    /**
     * Number, separator and score are emitted back to back inside the same span with nothing
     * between them, so any spacing or punctuation must come from the separator value itself.
     */
    public static final String QUESTION_ORD_NUM = "{{QUESTION_ORD_NUM}}";
    public static final String QUESTION_ORD_SEP = "{{QUESTION_ORD_SEP}}";
    public static final String QUESTION_ORD_SCORE = "{{QUESTION_ORD_SCORE}}";
    // question-body
    public static final String QUESTION_BODY = "{{QUESTION_BODY}}";
    /**
     * Appears in QUESTION_BODY_TPL and in the fill-blank item template, where it takes the
     * rendered body of the question or of one blank.
     */
    public static final String QUESTION_BODY_CONTENT = "{{QUESTION_BODY_CONTENT}}";
    /**
     * Slot in QUESTION_ANSWER_TPL for the answer input, ahead of the right answer, analysis and
     * comment.
     */
    public static final String QUESTION_BODY_INPUT = "{{QUESTION_BODY_INPUT}}";
    /**
     * Used by the body template, the fill-blank item template, both fill-blank show variants and
     * the punctuation input; when one of these is nested inside another, the inner copy must be
     * replaced first, or the outer replace fills both.
     */
    public static final String QUESTION_BODY_RIGHT = "{{QUESTION_BODY_RIGHT}}";
    public static final String QUESTION_BODY_ANALYSIS = "{{QUESTION_BODY_ANALYSIS}}";
    /**
     * Present both in QUESTION_ANSWER_TPL and inside RIGHT_ANSWER_COMMENT, so replacing it in a
     * string that holds both fills both.
     */
    public static final String QUESTION_BODY_COMMENT = "{{QUESTION_BODY_COMMENT}}";
    /**
     * Detail slot shared by RIGHT_ANSWER_SMALL and RIGHT_ANSWER_BIG; for choice questions it holds
     * the joined option labels, and for a blank it holds the escaped answer text.
     */
    public static final String QUESTION_BODY_RIGHT_DTL = "{{QUESTION_BODY_RIGHT_DTL}}";
    /**
     * CHILDREN is the slot for the list of per-blank items in the fill-blank body, while
     * ANSWERLIST takes the option or punctuation markup.
     */
    public static final String QUESTION_BODY_CHILDREN = "{{QUESTION_BODY_CHILDREN}}";
    public static final String QUESTION_BODY_ANSWERLIST = "{{QUESTION_BODY_ANSWERLIST}}";
    // question-operate
    public static final String QUESTION_OPERATE = "{{QUESTION_OPERATE}}";
    /**
     * QUESTION_OPERATE_TPL below uses its own literal tokens ({{RESULT}}, {{RESULT_SCORE}} and the
     * tool tokens) rather than these four constants.
     */
    public static final String QUESTION_OPERATE_CORRECT = "{{QUESTION_OPERATE_CORRECT}}";
    public static final String QUESTION_OPERATE_RESULT = "{{QUESTION_OPERATE_RESULT}}";
    public static final String QUESTION_OPERATE_SCORE = "{{QUESTION_OPERATE_SCORE}}";
    public static final String QUESTION_OPERATE_SHOWICON = "{{QUESTION_OPERATE_SHOWICON}}";
    // question-children
    public static final String QUESTION_CHILDREN = "{{QUESTION_CHILDREN}}";
    // answer-list
    public static final String QUESTION_ANSWER = "{{QUESTION_ANSWER}}";
    // choice-item
    public static final String ANSWER_ID = "{{ANSWER_ID}}";
    /**
     * The label is written as element text, while the class and the answer id go into attribute
     * values.
     */
    public static final String ANSWER_LABEL = "{{ANSWER_LABEL}}";
    public static final String ANSWER_CLS = "{{ANSWER_CLS}}";
    // fill-blank
    public static final String QUESTION_FILLBLANK_ORD = "{{QUESTION_FILLBLANK_ORD}}";
    /**
     * Inserted as a CSS class name in front of p-decision-view in the objective show template, so
     * it must be a class-safe string.
     */
    public static final String QUESTION_FILLBLANK_CORRECT = "{{QUESTION_FILLBLANK_CORRECT}}";
    public static final String QUESTION_FILLBLANK_INPUT = "{{QUESTION_FILLBLANK_INPUT}}";
    // other
    public static final String MY_ANSWER_CONTENT = "{{MY_ANSWER_CONTENT}}";

    // question container
    public static final String QUESTION_ATOMIC_CONTAINER_TPL = new StringBuilder()
            .append("<div class=\"p-sheet-answer j-question {{BUGFIX_CLS}}\" ")
            .append(QUESTION_ATTRS)
            .append(">")
            .append(QUESTION_ORD)
            .append(QUESTION_OPERATE)
            .append(QUESTION_BODY)
            .append(QUESTION_ANSWER)
            .append("</div>")
            .toString();

    // question container（assorted：可能包含子题）
    public static final String QUESTION_ASSORTED_CONTAINER_TPL = new StringBuilder()
            .append("<div class=\"p-sheet-answer j-question\" ")
            .append(QUESTION_ATTRS)
            .append(">")
            .append(QUESTION_ORD)
            .append("<div class=\"p-answer-body\">")
            .append(QUESTION_BODY)
            .append("<div class=\"p-sheet-answer-subs\">")
            .append(QUESTION_CHILDREN)
            .append("</div>")
            .append("</div>")
            .append("</div>")
            .toString();

    /**
     * Anchor, number, separator and score rendered in a single span; the span id is "que_link_"
     * followed by the anchor value.
     */
    public static final String QUESTION_ORD_TPL = new StringBuilder()
            .append("<span class=\"p-answer-no\" id=\"que_link_")
            .append(QUESTION_ANCHOR)
            .append("\">")
            .append(QUESTION_ORD_NUM)
            .append(QUESTION_ORD_SEP)
            .append(QUESTION_ORD_SCORE)
            .append("</span>")
            .toString();

    /**
     * Body wrapper for ordinary questions: the question content followed directly by the
     * right-answer or result markup.
     */
    public static final String QUESTION_BODY_TPL = new StringBuilder()
            .append("<div class=\"p-answer-body\">")
            .append(QUESTION_BODY_CONTENT)
            .append(QUESTION_BODY_RIGHT)
            .append("</div>")
            .toString();

    /**
     * Answer area in fixed order: input, bug-fix block, right answer, analysis, then comment; two
     * of these slots use literal tokens without constants.
     */
    public static final String QUESTION_ANSWER_TPL = new StringBuilder()
            .append("<div class=\"p-answer-answer\">")
            .append(QUESTION_BODY_INPUT)
            .append("{{BUGFIX}}")
            .append("{{QUESTION_RIGHT_ANSWER}}")
            .append(QUESTION_BODY_ANALYSIS)
            .append(QUESTION_BODY_COMMENT)
            .append("</div>")
            .toString();

    /**
     * Operation bar holding, in order, the result, the score and the review, correct and comment
     * tools, each as a literal token.
     */
    public static final String QUESTION_OPERATE_TPL = new StringBuilder()
            .append("<div class=\"p-answer-operate m-question-operation\">")
            .append("{{RESULT}}")
            .append("{{RESULT_SCORE}}")
            .append("{{REVIEW_TOOL}}")
            .append("{{CORRECT_TOOL}}")
            .append("{{COMMENT_TOOL}}")
            .append("</div>")
            .toString();

    /**
     * Comment tool icon offering three comment kinds, identified by data-type as text, audio and
     * micro.
     */
    public static final String QUETION_COMMENT = new StringBuilder()
            .append("<i class=\"iconfont p-comment j-comment\">")
            .append("<span>")
            .append("<span data-type=\"text\">文字</span>")
            .append("<span data-type=\"audio\">语音</span>")
            .append("<span data-type=\"micro\">微课</span>")
            .append("</span>")
            .append("</i>")
            .toString();

    /**
     * Right-answer block labelled with the right-answer message key; the choice and fill-blank
     * builders both fill it through QUESTION_BODY_RIGHT_DTL.
     */
    public static final String RIGHT_ANSWER_SMALL = new StringBuilder()
            .append("<div class=\"p-answer-right\">")
            .append("<label>{{i18n:tags.question.right.answer}}：</label>")
            .append("<div>")
            .append(QUESTION_BODY_RIGHT_DTL)
            .append("</div>")
            .append("</div>")
            .toString();

    /**
     * Same markup as RIGHT_ANSWER_SMALL except that the label uses the explain key instead of the
     * right-answer key.
     */
    public static final String RIGHT_ANSWER_BIG = new StringBuilder()
            .append("<div class=\"p-answer-right\">")
            .append("<label>{{i18n:tags.question.explain}}：</label>")
            .append("<div>")
            .append(QUESTION_BODY_RIGHT_DTL)
            .append("</div>")
            .append("</div>")
            .toString();

    /**
     * Wraps the comment text in a comment-area div under a comment label.
     */
    public static final String RIGHT_ANSWER_COMMENT = new StringBuilder()
            .append("<div class=\"p-answer-comment\">")
            .append("<label>{{i18n:tags.question.comment}}：</label>")
            .append("<div class=\"comment-area\">")
            .append(QUESTION_BODY_COMMENT)
            .append("</div>")
            .append("</div>")
            .toString();

    /**
     * Result icons: each one is a single empty i element, and its CSS class alone selects the
     * all-right, half, error, self-check or empty state.
     */
    public static final String QUESTION_BODY_RIGHT_ALL = new StringBuilder()
            .append("<i class=\"p-right-all\"></i>")
            .toString();

    public static final String QUESTION_BODY_RIGHT_HALF = new StringBuilder()
            .append("<i class=\"p-right-half\"></i>")
            .toString();

    public static final String QUESTION_BODY_RIGHT_ERROR = new StringBuilder()
            .append("<i class=\"p-right-error\"></i>")
            .toString();

    public static final String QUESTION_BODY_RIGHT_SELFCHECK = new StringBuilder()
            .append("<i class=\"p-right-selfcheck\"></i>")
            .toString();

    public static final String QUESTION_BODY_RIGHT_EMPTY = new StringBuilder()
            .append("<i class=\"p-right-empty\"></i>")
            .toString();

    /**
     * Unlike the other result icons, this one is preceded by a j-correctresult span; the
     * fill-blank builder returns it for subjective questions when the correct tool is shown.
     */
    public static final String QUESTION_BODY_RIGHT_NONE = new StringBuilder()
            .append("<span class=\"j-correctresult\"></span><i class=\"p-right-none\" title=\"{{i18n:tags.question.correct.result}}\"></i>")
            .toString();

    /**
     * Wrapper that receives the concatenated option elements through QUESTION_BODY_ANSWERLIST.
     */
    public static final String QUESTION_CHOICE_BODY_TPL = new StringBuilder()
            .append("<div class=\"p-answer-opts\">")
            .append(QUESTION_BODY_ANSWERLIST)
            .append("</div>")
            .toString();

    /**
     * With answer id 12, label "A" and a checked option, this becomes an em element with class
     * p-answer-opts-cur, data-answer-id 12 and text A; an unchecked option gets an empty class.
     */
    public static final String QUESTION_CHOICE_BODY_OPT_TPL = new StringBuilder()
            .append("<em class=\"").append(ANSWER_CLS).append("\" ")
            .append("data-answer-id=\"").append(ANSWER_ID).append("\">")
            .append(ANSWER_LABEL)
            .append("</em>")
            .toString();

    /******************************************************************************************
     * 填空题
     *****************************************************************************************/
    public static final String QUESTION_BODY_FILLBLANK_TPL = new StringBuilder()
            .append("<div class=\"p-answer-body\">")
            .append(QUESTION_BODY_CHILDREN)
            .append("</div>")
            .toString();

    /**
     * One blank of a fill-blank question: its input markup followed by its right-answer block, in
     * a div with an empty class attribute.
     */
    public static final String QUESTION_BODY_FILLBLANK_ITEM_TPL = new StringBuilder()
            .append("<div class=\"\">")
            .append(QUESTION_BODY_CONTENT)
            .append(QUESTION_BODY_RIGHT)
            .append("</div>")
            .toString();

    /**
     * Blank wrapper: the ordinal span comes first, then whichever input or show variant is
     * substituted for QUESTION_FILLBLANK_INPUT.
     */
    public static final String QUESTION_FILLBLANK_INPUT_TPL = new StringBuilder()
            .append("<div class=\"p-answer-input\">")
            .append("<span class=\"p-fillblank-ord\">")
            .append(QUESTION_FILLBLANK_ORD)
            .append("</span>")
            .append(QUESTION_FILLBLANK_INPUT)
            .append("</div>")
            .toString();

    /**
     * The answer lands inside a double-quoted value attribute, so it has to be HTML-escaped before
     * substitution.
     */
    public static final String QUESTION_FILLBLANK_INPUT_EDIT = new StringBuilder()
            .append("<input type=\"text\" value=\"")
            .append(MY_ANSWER_CONTENT).append("\"")
            .append(" />")
            .toString();

    /**
     * Read-only display of a blank: answer text, then a span whose class is the correctness token
     * plus p-decision-view, wrapping the result slot.
     */
    public static final String QUESTION_FILLBLANK_INPUT_SHOW_OBJECTIVE = new StringBuilder()
            .append("<span class=\"p-fillblank-show\"><span class=\"p-fillblank-content\">")
            .append(MY_ANSWER_CONTENT).append("</span>")
            .append("<span class=\"").append(QUESTION_FILLBLANK_CORRECT).append(" p-decision-view\">")
            .append(QUESTION_BODY_RIGHT)
            .append("</span>")
            .append("</span>")
            .toString();

    /**
     * Variant used by the fill-blank builder: an input holding the answer inside a value
     * attribute, followed by the result slot in the same span.
     */
    public static final String QUESTION_FILLBLANK_INPUT_SHOW_SUBJECTIVE = new StringBuilder()
            .append("<span class=\"p-fillblank-show\">")
            .append("<input type=\"text\" value=\"").append(MY_ANSWER_CONTENT).append("\"").append(" />")
            .append(QUESTION_BODY_RIGHT)
            .append("</span>")
            .toString();

    /**
     * Twenty circled numerals, so the valid indexes are 0 to 19; callers must bound the index
     * before reading from this array.
     */
    public static final char[] QUESTION_FILLBLANK_ORDS = "①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳".toCharArray();
    /******************************************************************************************
     * 其他（非选择题||非填空题）
     *****************************************************************************************/
    public static final String QUESTION_OPENEND_INPUT_TPL = new StringBuilder()
            .append("<div class=\"p-answer-input\">")
            .append("<textarea class=\"j-essay-answer\">")
            .append(MY_ANSWER_CONTENT)
            .append("</textarea>")
            .append("</div>")
            .toString();

    /**
     * Read-only box for the answer, with its border and minimum height set inline; the content is
     * placed as element body, not as an attribute.
     */
    public static final String QUESTION_OTHER_INPUT_TPL = new StringBuilder()
            .append("<div class=\"p-answer-input\">")
            .append("<div style=\"border: 1px solid #999; min-height: 40px; padding: 5px;\">")
            .append(MY_ANSWER_CONTENT)
            .append("</div>")
            .append("</div>")
            .toString();

    /**
     * Punctuation wrapper; its answer list takes the punctuation input or view markup.
     */
    public static final String QUESTION_PUNCTUATE_BODY_TPL = new StringBuilder()
            .append("<div class=\"p-punctuate-input\">")
            .append(QUESTION_BODY_ANSWERLIST)
            .append("</div>")
            .toString();

    /**
     * Punctuation input: the answer goes into a value attribute and is followed directly by the
     * result slot.
     */
    public static final String QUESTION_PUNCTUATE_ANSWER_INPUT = new StringBuilder()
            .append("<input type=\"text\" class=\"p-punctuate-answer\" value=\"")
            .append(MY_ANSWER_CONTENT).append("\"/>")
            .append(QUESTION_BODY_RIGHT)
            .toString();

    /**
     * The answer token appears twice, in the title attribute and as the span text, and a single
     * replace fills both.
     */
    public static final String QUESTION_PUNCTUATE_ANSWER_VIEW = new StringBuilder()
            .append("<span class=\"p-special\" title=\"")
            .append(MY_ANSWER_CONTENT)
            .append("\">").append(MY_ANSWER_CONTENT).append("</span>").toString();
}
