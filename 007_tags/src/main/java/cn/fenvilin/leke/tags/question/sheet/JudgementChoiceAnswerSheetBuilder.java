/*
 * Builds the true/false variant of the choice answer sheet, as a single selection labelled with
 * the two marks √ and X. In correction mode it turns the student's chosen answer ids into those
 * marks, using each answer's position in the question's answer list.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 判断 Builder
 */
public class JudgementChoiceAnswerSheetBuilder extends ChoiceAnswerSheetBuilder {

    /**
     * Indexed by answer position: the first answer in the question's list maps to √ and the second
     * maps to X.
     */
    private static final String [] ANSWER_MARKS = new String []{"√","X"};

    @Override
    protected boolean isMultiChoice() {
        return false;
    }

    @Override
    protected String[] getLabels() {
        return ANSWER_MARKS;
    }

    /**
     * Each non-empty myAnswer is parsed as an answer id, and a non-numeric value throws
     * NumberFormatException. Duplicate ids collapse in the set. With no ids the not-answered text
     * is returned; with answer ids [5, 6] and a chosen "6", the result is "X".
     */
    @Override
    protected String buildBugFixContent(AnswerSheetAttrs attrs, List<AnswerResult> answerResults) {
        Set<Long> answerIdSet = new HashSet<Long>();
        for (AnswerResult answerResult : answerResults){
            if(StringUtils.isNotEmpty(answerResult.getMyAnswer())){
                answerIdSet.add(Long.parseLong(answerResult.getMyAnswer()));
            }
        }
        if(answerIdSet.isEmpty()){
            return "未答题";
        }
        List<String> answerMaskList = new ArrayList<String>();
        for (int i=0;i<attrs.getQuestionDTO().getAnswers().size();i++){
            Answer answer = attrs.getQuestionDTO().getAnswers().get(i);
            if (answerIdSet.contains(answer.getAnswerId())) {
                answerMaskList.add(ANSWER_MARKS[i]);
            }
        }
        return CollectionUtils.convertToString(answerMaskList,",");
    }
}
