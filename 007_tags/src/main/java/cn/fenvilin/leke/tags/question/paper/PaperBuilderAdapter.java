/*
 * Picks a PaperBuilder by the paper's type, runs it, then resolves the i18n placeholders in the
 * output. build renders a whole paper from ready PaperAttrs. buildPaperQuestion instead assembles
 * a PaperQuestionAttrs from PaperContext and QuestionContext and renders a single question. Both
 * throw LekeRuntimeException with key tags.paper.type.error when no builder is registered for the
 * type.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.context.paper.PaperContext;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.paper.QuestionGroup;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 试卷构造适配器
 */
public class PaperBuilderAdapter {

    /**
     * Type 1 maps to NormalPaperBuilder and type 2 to AnswerSheetPaperBuilder. One instance of
     * each is shared by every call.
     */
    private static Map<Integer, PaperBuilder> builders = new HashMap<Integer, PaperBuilder>() {
        private static final long serialVersionUID = -83205325527769679L;

        {
            put(1, new NormalPaperBuilder());
            put(2, new AnswerSheetPaperBuilder());
        }
    };

    /**
     * 创建卷子
     * @param paperAttrs PaperAttrs
     * @return 构造后的试卷 html
     */
    public static String build(PaperAttrs paperAttrs) {
        Integer paperType = paperAttrs.getPaperDTO().getPaperType();
        PaperBuilder paperBuilder = builders.get(paperType);
        if (paperBuilder == null) {
            throw new LekeRuntimeException("tags.paper.type.error");
        }
        String html = paperBuilder.build(paperAttrs);
        html = ExpressionUtils.evalI18n(html);
        return html;
    }

    /**
     * 创建试卷中的单个题目
     * @return 构造后的题目 html
     */
    public static String buildPaperQuestion(Integer viewMode, Long paperId, Long questionId, QuestionResult questionResult) {
        // The paper is loaded by id only to find the question's ScoredQuestion entry and the paper
        // type. The result is taken from the caller, not from a map.
        PaperQuestionAttrs attrs = new PaperQuestionAttrs();

        attrs.setViewMode(viewMode);
        attrs.setPaperId(paperId);
        PaperDTO paperDTO = PaperContext.getPaperDTO(attrs.getPaperId());
        attrs.setQuestionId(questionId);
        ScoredQuestion scoredQuestion = findScoredQuestion(paperDTO, attrs.getQuestionId());
        attrs.setQuestionResult(questionResult);
        QuestionDTO questionDTO = QuestionContext.getQuestionDTO(attrs.getQuestionId());
        attrs.setQuestionDTO(questionDTO);
        attrs.setScoredQuestion(scoredQuestion);

        PaperBuilder paperBuilder = builders.get(paperDTO.getPaperType());
        if (paperBuilder == null) {
            throw new LekeRuntimeException("tags.paper.type.error");
        }
        String html = paperBuilder.buildPaperQuestion(attrs);
        // Strips leftover placeholders of the form {{word}}, where word is letters, digits or
        // underscores. Placeholders like {{i18n:key}} contain a colon, so they survive for
        // evalI18n on the next line.
        html = html.replaceAll("\\{{2}\\w*}{2}", "");
        html = ExpressionUtils.evalI18n(html);
        return html;
    }

    /**
     * Linear search over all groups that returns the first question with a matching id. It returns
     * null if there is none, which leaves scoredQuestion null in the attrs.
     */
    private static ScoredQuestion findScoredQuestion(PaperDTO paperDTO, Long questionId) {
        for (QuestionGroup group : paperDTO.getDetail().getGroups()) {
            for (ScoredQuestion question : group.getQuestions()) {
                if (question.getQuestionId().equals(questionId)) return question;
            }
        }
        return null;
    }
}
