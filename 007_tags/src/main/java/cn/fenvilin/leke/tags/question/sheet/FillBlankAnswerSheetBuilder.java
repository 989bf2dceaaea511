/*
 * Renders fill-blank questions in one of two ways, chosen by the same condition in
 * buildQuestionBody and buildQuestionAnswerContent. When the result's answer area is a sheet
 * answer, and not the bug-fix case of a result that is not totally right, the body is empty and a
 * textarea shows the first answer's corrected content or the typed answer. Otherwise each blank is
 * rendered from the question's answers, with its circled ordinal, the escaped typed answer in an
 * input, an optional result mark and an optional right-answer block. Subjective questions with the
 * correct tool shown get a correct control per blank and QUESTION_BODY_RIGHT_NONE as the overall
 * result. Objective questions get per-blank result icons and the score.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.tags.question.helper.FillblankHelper;
import cn.fenvilin.leke.tags.question.tpl.QuestionTagUtils;

import org.springframework.util.StringUtils;
import org.springframework.web.util.HtmlUtils;

/**
 * @description: 填空题
 */
public class FillBlankAnswerSheetBuilder extends AnswerSheetBuilder {
    /**
     * 填空题自己的题目Body。
     *
     * @param attrs
     * @return
     */
    @Override
    protected String buildQuestionBody(AnswerSheetAttrs attrs) {
        // 作答结果为sheet时，body为空
        if (attrs.getQuestionResult() != null
                && QuestionTagUtils.isSheetAnswer(attrs.getQuestionResult().getAnswerArea())
                && !(attrs.isBugfix() && !attrs.getQuestionResult().getTotalIsRight())) {
            // The answer is then shown only by buildQuestionAnswerContent, whose condition must
            // stay identical to this one, or the answer would appear twice or not at all.
            return QUESTION_BODY_FILLBLANK_TPL.replace(QUESTION_BODY_CHILDREN, "");
        }
        // 典型填空题
        else {
            StringBuilder builder = new StringBuilder();

            // >1, [①②③④...]
            boolean showOrd = attrs.getQuestionDTO().getAnswers().size() > 1;
            for (int i = 0; i < attrs.getQuestionDTO().getAnswers().size(); i++) {
                Answer answer = attrs.getQuestionDTO().getAnswers().get(i);

                AnswerResult answerResult = null;
                AnswerResult correctResult = null;

                if (attrs.getQuestionResult() != null && CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())) {
                    // The answer area and the answer results are both read at the blank's index:
                    // the area supplies the typed text and the results supply the per-blank
                    // verdict.
                    answerResult = attrs.getQuestionResult().getAnswerArea().get(i);
                    correctResult = attrs.getQuestionResult().getAnswerResults().get(i);
                }

                String item = QUESTION_BODY_FILLBLANK_ITEM_TPL;
                // The content is substituted before the right slot, and buildQuestionBodyContent
                // has already resolved its own inner QUESTION_BODY_RIGHT; otherwise the next
                // replace would also put the right answer inside the input span.
                item = item.replace(QUESTION_BODY_CONTENT, buildQuestionBodyContent(attrs, answerResult, correctResult, i, showOrd));
                item = item.replace(QUESTION_BODY_RIGHT, buildQuestionBodyRight(attrs, answer));
                builder.append(item);
            }

            return QUESTION_BODY_FILLBLANK_TPL.replace(QUESTION_BODY_CHILDREN, builder);
        }
    }

    /**
     * 答案为正确答案。
     *
     * @param attrs
     * @param answer
     * @return
     */
    private String buildQuestionBodyRight(AnswerSheetAttrs attrs, Answer answer) {
        if (!attrs.isShowRightAnswer()) {
            return "";
        }

        // Escaped because the expected answer is shown as markup inside the right-answer block.
        StringBuilder answerContent = new StringBuilder(HtmlUtils.htmlEscape(answer.getAnswerContent()));

        if (Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            // For subjective questions, a note is appended to the answer text saying that it is
            // not the only acceptable answer.
            answerContent.append("<span style=\"color: red;\">（{{i18n:tags.question.answer.notunique}}）</span>");
        }

        return RIGHT_ANSWER_SMALL.replace(QUESTION_BODY_RIGHT_DTL, answerContent);
    }

    /**
     * 单个填空项的序号、输入框及结果。
     *
     * @param attrs
     * @param answerResult
     * @param correctResult
     * @param index
     * @param showOrd
     * @return
     */
    private String buildQuestionBodyContent(AnswerSheetAttrs attrs, AnswerResult answerResult, AnswerResult correctResult, int index, boolean showOrd) {
        // 单个填空项（输入、选择）
        String html = QUESTION_FILLBLANK_INPUT_TPL;

        // 序号渲染
        if (showOrd) {
            // 序号：①②③...
            String ord = String.valueOf(index + 1);
            // Index 0 shows ① and index 19 shows ⑳. Index 20 and above shows the blank's number,
            // e.g. "21".
            if (index < 20) {
                // 前20个序号使用特殊符号渲染
                ord = String.valueOf(QUESTION_FILLBLANK_ORDS[index]);
            }
            // Index 0 shows ①, and index 19 shows ⑳; index 20 and above fall back to the plain
            // number, for example "21".
            html = html.replace(QUESTION_FILLBLANK_ORD, ord);
        } else {
            // 单空，无需渲染序号
            html = html.replace(QUESTION_FILLBLANK_ORD, "");
        }

        // 答案
        String answerContent = answerResult != null && answerResult.getMyAnswer() != null ? answerResult.getMyAnswer() : "";

        // 显示输入框
        String tpl = QUESTION_FILLBLANK_INPUT_SHOW_SUBJECTIVE;
        // The typed answer goes into the input's value attribute, so it is escaped; a missing
        // answer becomes an empty value.
        String input = tpl.replace(MY_ANSWER_CONTENT, HtmlUtils.htmlEscape(answerContent));

        if (attrs.isShowResult() && correctResult != null) {
            // The per-blank mark needs both showResult and a verdict for this blank, and it is
            // blank when no answer area exists.
            input = input.replace(QUESTION_BODY_RIGHT, buildAnswerOperateResult(attrs, correctResult));
        } else {
            input = input.replace(QUESTION_BODY_RIGHT, "");
        }

        // 客观题无右边那个操作图标
        if (!attrs.isShowCorrectTool() || !Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            // Strips any "j-decision" text from the assembled input, which by now includes the
            // helper's result markup, unless this is a subjective question with the correct tool
            // shown.
            input = input.replace("j-decision", "");
        }

        html = html.replace(QUESTION_FILLBLANK_INPUT, input);
        return html;
    }

    /**
     * 作答单元结果
     *
     * @param attrs
     * @param answerResult
     * @return
     */
    protected String buildAnswerOperateResult(AnswerSheetAttrs attrs, AnswerResult answerResult) {
        // Checked first, so no per-blank mark appears when correct info is hidden or there is no
        // question result.
        if (!attrs.isShowCorrectInfo() || attrs.getQuestionResult() == null) {
            return "";
        }

        if (attrs.isShowCorrectTool() && Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            Boolean isRight = answerResult.getIsRight();
            // Subjective questions with the correct tool get a correct control built from this
            // blank's current verdict, which may be null.
            return FillblankHelper.buildCorrect(isRight);
        }

        // For objective display, the marks are shown only after the whole question has a total
        // verdict.
        if (attrs.getQuestionResult() == null || attrs.getQuestionResult().getTotalIsRight() == null) {
            return "";
        }

        // A missing verdict is passed as null to the helper.
        Boolean isRight = answerResult != null ? answerResult.getIsRight() : null;
        return FillblankHelper.buildResult(isRight);
    }

    @Override
    public String buildResult(AnswerSheetAttrs attrs) {
        // Only delegates; the behaviour is the base class's.
        return super.buildResult(attrs);
    }

    @Override
    protected String buildQuestionOperateResult(AnswerSheetAttrs attrs) {
        if (!attrs.isShowCorrectInfo()) {
            return "";
        }

        // 主观题，由纠正工具纠正出结果
        if (attrs.isShowCorrectTool() && Boolean.TRUE.equals(attrs.getQuestionDTO().getSubjective())) {
            // For subjective questions the result is left to the correct tool, so only the
            // placeholder icon is shown.
            return QUESTION_BODY_RIGHT_NONE;
        } else {
            // Objective questions, or any question without the correct tool, show the score
            // instead.
            return buildQuestionOperateScore(attrs);
        }
    }

    /**
     * 作答结果为sheet时，以文本框显示作答内容（优先显示纠正内容）。
     *
     * @param attrs
     * @return
     */
    @Override
    protected String buildQuestionAnswerContent(AnswerSheetAttrs attrs) {
        // 作答结果为sheet
        if (attrs.getQuestionResult() != null
                && QuestionTagUtils.isSheetAnswer(attrs.getQuestionResult().getAnswerArea())
                && !(attrs.isBugfix() && !attrs.getQuestionResult().getTotalIsRight())) {

            String myAnswerContent = "";
            if (CollectionUtils.isNotEmpty(attrs.getQuestionResult().getAnswerArea())) {
                // Only the first entry of the answer area is shown; its corrected content wins,
                // and the typed answer is used only when the corrected content is empty.
                AnswerResult answerResult = attrs.getQuestionResult().getAnswerArea().get(0);
                if (StringUtils.isEmpty(answerResult.getCorrectContent())) {
                    myAnswerContent = answerResult.getMyAnswer() != null ? answerResult.getMyAnswer() : "";
                } else {
                    myAnswerContent = answerResult.getCorrectContent();
                }
            }

            // The text is escaped and placed inside a textarea.
            return QUESTION_OPENEND_INPUT_TPL.replace(MY_ANSWER_CONTENT, HtmlUtils.htmlEscape(myAnswerContent));
        } else {
            return super.buildQuestionAnswerContent(attrs);
        }
    }

    @Override
    protected String buildQuestionBodyRight(AnswerSheetAttrs attrs) {
        // Right answers are shown per blank inside buildQuestionBody instead, so this slot gets
        // nothing.
        return "";
    }

}
