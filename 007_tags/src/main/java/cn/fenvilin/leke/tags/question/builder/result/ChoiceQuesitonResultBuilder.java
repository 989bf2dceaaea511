/*
 * Renders a choice question's options as radio buttons in the result view, with the student's
 * saved pick checked. It also lists the marks of the chosen options for the error-correction view.
 * buildAnswerContent takes the first AnswerResult from getMyAnswer and compares its myAnswer
 * string with each option id. buildRightAnswer hands off to a shared ChoiceQuesitonBuilder.
 * buildBugFixContent gets its answer results from the caller and maps the parsed ids back to
 * option positions.
 */
package cn.fenvilin.leke.tags.question.builder.result;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.tags.question.builder.ChoiceQuesitonBuilder;
import cn.fenvilin.leke.tags.question.builder.QuestionTagAttrs;
import cn.fenvilin.leke.tags.question.tpl.AnswerTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoiceQuesitonResultBuilder extends AbstractQuestionResultBuilder{
	/**
	 * The correct-answer block comes from this builder, so it renders the same way as outside the
	 * result view.
	 */
	private ChoiceQuesitonBuilder cqb = new ChoiceQuesitonBuilder();
	
	@Override
	public String buildAnswerContent(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		List<AnswerResult> answerResults = getMyAnswer(tagAttrs, question);
		// Only the first result is used; any later entries in answerResults are ignored.
		AnswerResult answerResult = null;
		if(CollectionUtils.isNotEmpty(answerResults)){
			answerResult = answerResults.get(0);
		}
		StringBuilder answerContent = new StringBuilder("");
		List<Answer> answerList = question.getAnswers();
		if (CollectionUtils.isNotEmpty(answerList)){
			int i = 0;
			// Once one option is checked, flag turns false, so at most one radio is marked even if
			// two options share an id.
			boolean flag = true;
			for(Answer answer : answerList){
				String item = "<div class=\"a-item\" >\t<input type=\"radio\" value=\"{{ANSWER_ID}}\" name=\"{{QUESTION_ID}}\" {{MY_ANSWER_CONTENT}}>\t<label class=\"a-item-mark\">{{ANSWER_MARK}}.</label>\t<div class=\"a-content\">{{ANSWER_CONTENT}}</div></div>"
						.replace("{{ANSWER_ID}}", answer.getAnswerId() + "");
				// The ids are compared as strings: answerId 15 becomes "15" and matches a myAnswer
				// of "15", but a myAnswer of "015" would not match.
				if(flag && null != answerResult && (answer.getAnswerId() + "").equals(answerResult.getMyAnswer())){
					item = item.replace("{{MY_ANSWER_CONTENT}}", "checked=checked");
					flag = false;
				} else {
					item = item.replace("{{MY_ANSWER_CONTENT}}", "");
				}
				item = item.replace("{{QUESTION_ID}}", question.getQuestionId() + "");
				// i is the option's position, and ANSWER_MARKS[i] is the mark for that position;
				// an option count larger than the array length throws
				// ArrayIndexOutOfBoundsException.
				item = item.replace("{{ANSWER_MARK}}", AnswerTemplate.ANSWER_MARKS[i]);
				item = item.replace("{{ANSWER_CONTENT}}", answer.getAnswerContent());
				answerContent.append(item);
				i++;
			}
		}
		return answerContent.toString();
	}
	
	@Override
	public String buildRightAnswer(QuestionTagAttrs tagAttrs, QuestionDTO question) {
		return cqb.buildRightAnswer(tagAttrs, question);
	}
	
	/**
	 * 我的纠错逻辑
	 * @param tagAttrs
	 * @param question
	 * @param answerResults
	 * @return
	 */
	@Override
	protected String buildBugFixContent(QuestionTagAttrs tagAttrs,
			QuestionDTO question, List<AnswerResult> answerResults) {
		Set<Long> answerIdSet = new HashSet<>();
		// The set keeps each answered id once; a non-numeric myAnswer makes Long.parseLong throw
		// NumberFormatException.
		for(AnswerResult answerResult : answerResults){ //保存用户的答案
			if(StringUtils.isNotEmpty(answerResult.getMyAnswer())){
				answerIdSet.add(Long.parseLong(answerResult.getMyAnswer()));
			}
		}
		if(answerIdSet.isEmpty()){
			// When no result has a non-empty answer, the fixed unanswered text is returned instead
			// of marks.
			return "未答题";
		}
		List<String> answerMaskList = new ArrayList<>();
		// Marks follow option order, not answer order: answered ids {7,3} with options [3,5,7]
		// give the marks for positions 0 and 2, joined by a comma.
		for(int i=0; i<question.getAnswers().size(); i++){
			Answer answer = question.getAnswers().get(i);
			if(answerIdSet.contains(answer.getAnswerId())){
				answerMaskList.add(AnswerTemplate.ANSWER_MARKS[i]);
			}
		}
		return CollectionUtils.convertToString(answerMaskList, ",");
	}
}
