/*
 * Renders a listening question's body as its stem passed through ExpressionUtils.eval, or an empty
 * string when the stem or its content is null; everything else comes from the big-question
 * builder.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 听力。
 */
public class ListeningAnswerSheetBuilder extends BigQueAnswerSheetBuilder {

  @Override
  protected String buildQuestionBody(AnswerSheetAttrs attrs) {
    QuestionStem stem = attrs.getQuestionDTO().getStem();
    return stem != null && stem.getStemContent() != null ? ExpressionUtils.eval(stem.getStemContent()) : "";
  }
}
