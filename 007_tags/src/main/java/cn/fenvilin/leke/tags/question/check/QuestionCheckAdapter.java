/*
 * Routes answer checking and review to a QuestionCheck chosen by the question's template string.
 * Templates that are not registered fall back to one shared default checker. The id-based
 * overloads first look up the question through QuestionContext and then call the DTO-based ones,
 * so all four entry points end in the same lookup.
 */
package cn.fenvilin.leke.tags.question.check;

import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.model.paper.ScoredQuestion;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.HashMap;

public class QuestionCheckAdapter {
	
	private static final QuestionCheck defaultQuestionCheck = new DefaultQuestionCheck();
	
	/**
	 * Double-brace initialisation creates an anonymous HashMap subclass, which is why it declares
	 * a serialVersionUID. Judgement and SingleChoice use the same checker class but get separate
	 * instances, and each checker is reused by every call.
	 */
	private static final HashMap<String, QuestionCheck> checkMap =  new HashMap<String, QuestionCheck>(){
		private static final long serialVersionUID = 1L;
		{
			put("Judgement", new ChoiceQuestionCheck());
			put("SingleChoice", new ChoiceQuestionCheck());
			put("MultiChoice", new MultipleChoiceQuestionCheck());
			put("FillBlank", new CompletionQuestionCheck());
			put("Punctuate", new PunctuateQuestionCheck());
		}
	};
	
	/**
	 * questionDTO must be non-null, because its template is read before any checker is chosen.
	 */
	public static void check(QuestionDTO questionDTO, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
		String template = questionDTO.getTemplate();
		QuestionCheck questionCheck = getQuestionCheck(template);
		questionCheck.check(questionDTO, questionResult, scoredQuestion);
	}
	
	public static void check(Long questionId, QuestionResult questionResult, ScoredQuestion scoredQuestion) {
		check(QuestionContext.getQuestionDTO(questionId), questionResult, scoredQuestion);
	}
	
	public static void review(QuestionDTO questionDTO, QuestionResult questionResult) {
		String template = questionDTO.getTemplate();
		QuestionCheck questionCheck = getQuestionCheck(template);
		questionCheck.review(questionDTO, questionResult);
	}
	
	public static void review(Long questionId, QuestionResult questionResult) {
		review(QuestionContext.getQuestionDTO(questionId), questionResult);
	}
	
	/**
	 * A null template, or any string other than the five keys above, makes get return null, which
	 * is then replaced by the default checker; callers therefore never get null.
	 */
	private static QuestionCheck getQuestionCheck(String template) {
		QuestionCheck questionCheck = checkMap.get(template);
		if(questionCheck == null)
			questionCheck = defaultQuestionCheck;
		return questionCheck;
	}
	
}
