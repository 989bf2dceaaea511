/*
 * Renders a composite question as an assorted container whose body slot is always empty and whose
 * children slot holds each sub-question rendered in turn. For every sub it copies the parent's
 * attrs and points the copy at the sub, its 1-based sequence, and the scored and result entries at
 * the same list position. It then passes the copy back through AnswerSheetBuilderAdapter.build.
 * Subs that are already right or have passed a fix are switched to a read-only view even when the
 * parent is editable.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.BeanUtils;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.List;

/**
 * @description: 综合题
 */
public class BigQueAnswerSheetBuilder extends AnswerSheetBuilder {

    @Override
    public String build(AnswerSheetAttrs attrs) {

        String result = QUESTION_ASSORTED_CONTAINER_TPL;

        // 替换字符
        result = result.replace(QUESTION_ATTRS, buildAnswerHtmlAttrs(attrs));
        // The children slot is filled last, so rendered sub-question HTML is never searched for
        // the parent's ATTRS, ORD or BODY tokens.
        result = result.replace(QUESTION_ORD, buildQuestionOrd(attrs));
        // 综合题的body始终为空
        result = result.replace(QUESTION_BODY, buildQuestionBody(attrs));
        result = result.replace(QUESTION_CHILDREN, buildQuestionChildren(attrs));

        return result;
    }

    @Override
    protected String buildQuestionBody(AnswerSheetAttrs attrs) {
        // A composite question shows no content of its own; all of its visible content comes from
        // its subs.
        return "";
    }

    protected String buildQuestionChildren(AnswerSheetAttrs attrs) {
        StringBuilder builder = new StringBuilder();

        // Subs are rendered in list order, and this position is also used to pick the matching
        // scored and result entries.
        List<QuestionDTO> questionList = attrs.getQuestionDTO().getSubs();
        int i = 0;
        for (QuestionDTO questionDTO : questionList) {
            // 克隆参数
            AnswerSheetAttrs newAttrs = cloneAttrs(attrs);
            // 重设参数：子题
            newAttrs.setQuestionDTO(questionDTO);
            newAttrs.setSub(true);
            // Sequence is 1-based: the third sub gets 3.
            newAttrs.setSequence(i + 1);
            // 子题可能独立存在最终结果。（注意子题和父题的不同）
            if(attrs.getScoredQuestion() != null) {
                if(CollectionUtils.isNotEmpty(attrs.getScoredQuestion().getSubs())) {
                    // Scored subs are paired with question subs by position, so both lists are
                    // expected to follow the same order.
                    newAttrs.setScoredQuestion(attrs.getScoredQuestion().getSubs().get(i));
                }
            }

            if (attrs.getQuestionResult() != null) {
                if (CollectionUtils.isNotEmpty(attrs.getQuestionResult().getSubs())) {
                    newAttrs.setQuestionResult(attrs.getQuestionResult().getSubs().get(i));
                }
            }
            // 已纠正的题目，子题不能再进行作答。
            if (attrs.isEditabled() && newAttrs.getQuestionResult() != null) {
                // Only applied when the parent is editable: a sub whose total is right, or which
                // has passed a fix, is made read-only and switched to the QCODE view mode.
                if (Boolean.TRUE.equals(newAttrs.getQuestionResult().getTotalIsRight())
                        || Boolean.TRUE.equals(newAttrs.getQuestionResult().getIsPassedFix())) {
                    newAttrs.setEditabled(false);
                    newAttrs.setViewMode(AnswerSheetAttrs.VIEW_MODE_QCODE);
                }
            }

            builder.append(AnswerSheetBuilderAdapter.build(newAttrs));
            i++;

        }

        return builder.toString();
    }

    protected AnswerSheetAttrs cloneAttrs(AnswerSheetAttrs attrs) {
        AnswerSheetAttrs newAttrs = new AnswerSheetAttrs();
        // A fresh object per sub, so the setters below change this copy rather than the parent's
        // attrs used by the next loop pass.
        BeanUtils.copyProperties(newAttrs, attrs);
        return newAttrs;
    }
}
