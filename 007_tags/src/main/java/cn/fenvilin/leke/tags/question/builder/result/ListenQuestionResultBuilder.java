/*
 * Result builder for listening questions that keeps all of BigQueQuestionResultBuilder except the
 * stem. The stem content goes through ExpressionUtils.eval, and a missing stem or stem content
 * yields null.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionStem;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

/**
 * 听力_结果构造器
 */
public class ListenQuestionResultBuilder extends BigQueQuestionResultBuilder {
	@Override
	public String buildQuestionContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		
		QuestionStem stem = question.getStem();
		if(stem != null && stem.getStemContent() != null) {
			return ExpressionUtils.eval(stem.getStemContent());
		}
		return null;
	}
}
