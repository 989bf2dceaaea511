/*
 * Turns a student's stored answers to a question into display text or HTML. doRender looks the
 * question up by id through QuestionContext and picks a renderer from a static map keyed by the
 * question's template name. Choice questions show option marks, plain questions show escaped
 * answer text, and composite questions render each sub-question through the same map and number
 * the results. Punctuation questions instead write the answers into the blanks of the stem.
 */
package cn.fenvilin.leke.tags.question.render;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.model.question.Answer;
import cn.fenvilin.leke.model.question.AnswerResult;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.tpl.AnswerTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionResultRender {
	/**
	 * Shown when there are no answer results, when a choice id matches no option, or in place of
	 * an empty sub-question result.
	 */
	public static final String NULL_VIEW = "--";
	/**
	 * Keys must equal QuestionDTO.getTemplate() exactly; a template not listed gives a null
	 * renderer, and the build call then throws NullPointerException.
	 */
	private static Map<String, Render> renderMap = new HashMap<String, Render>() {
		private static final long serialVersionUID = 1L;

		{
			put("SingleChoice", new ChoiceRender());
			put("MultiChoice", new ChoiceRender());
			put("Judgement", new ChoiceRender());
			put("FillBlank", new DefaultRender());
			put("Openend", new DefaultRender());
			put("Handwrite", new DefaultRender());
			put("Oral", new DefaultRender());
			put("BigQue", new BigQueRender());
			put("Cloze", new BigQueRender());
			put("Reading", new BigQueRender());
			put("Listening", new BigQueRender());
			put("Punctuate", new PunctuateRender());
		}
	};

	public static String doRender(QuestionResult questionResult) {
		QuestionDTO questionDTO = QuestionContext.getQuestionDTO(questionResult.getQuestionId());
		Render render = renderMap.get(questionDTO.getTemplate());

		return render.build(questionResult, questionDTO);
	}

	public static interface Render {
		String build(QuestionResult questionResult, QuestionDTO questionDTO);
	}

	public static class DefaultRender implements Render {
		@Override
		public String build(QuestionResult questionResult, QuestionDTO questionDTO) {
			// Each answer result gives one entry, and the entries are joined with a full-width
			// semicolon, so the answers "a" and "b<c" show as "a；b&lt;c".
			if (CollectionUtils.isNotEmpty(questionResult.getAnswerResults())) {
				List<String> contents = new ArrayList<>();
				for (AnswerResult answerResult : questionResult.getAnswerResults()) {
					contents.add(toViewContent(answerResult.getMyAnswer(), questionDTO));
				}
				return CollectionUtils.convertToString(contents, "；");
			}
			return NULL_VIEW;
		}

		protected String toViewContent(String value, QuestionDTO questionDTO) {
			// the answer is shown as text, escaped as on the punctuate path
			return value != null ? PunctuateRender.escapeHtml(value) : null;
		}
	}

	public static class ChoiceRender implements Render {
		@Override
		public String build(QuestionResult questionResult, QuestionDTO questionDTO) {
			if (CollectionUtils.isNotEmpty(questionResult.getAnswerResults())) {
				List<String> contents = new ArrayList<>();
				for (AnswerResult answerResult : questionResult.getAnswerResults()) {
					contents.add(toViewContent(answerResult.getMyAnswer(), questionDTO));
				}
				return CollectionUtils.convertToString(contents, "；");
			}
			return NULL_VIEW;
		}

		/**
		 * Compares the string form of each option's id with the stored answer, so the value must
		 * be that exact id; a match on the third option (i = 2) returns ANSWER_MARKS[2], and a
		 * null or unmatched value gives NULL_VIEW.
		 */
		protected String toViewContent(String value, QuestionDTO questionDTO) {
			for (int i = 0; i < questionDTO.getAnswers().size(); i++) {
				Answer answer = questionDTO.getAnswers().get(i);
				if (String.valueOf(answer.getAnswerId()).equals(value)) {
					return AnswerTemplate.ANSWER_MARKS[i];
				}
			}
			return NULL_VIEW;
		}
	}

	public static class BigQueRender implements Render {
		@Override
		public String build(QuestionResult questionResult, QuestionDTO questionDTO) {
			List<String> contents = new ArrayList<>();
			// Sub-results are paired with sub-questions by position, so questionResult.getSubs()
			// needs at least as many entries as questionDTO.getSubs(); nested composite questions
			// recurse through the map.
			for (int i = 0; i < questionDTO.getSubs().size(); i++) {
				QuestionDTO subQuestionDTO = questionDTO.getSubs().get(i);
				QuestionResult subQuestionResult = questionResult.getSubs().get(i);
				Render render = renderMap.get(subQuestionDTO.getTemplate());
				String content = render.build(subQuestionResult, subQuestionDTO);
				contents.add(wrap(i + 1, content));
			}
			// No separator is needed because each part is already its own div.
			return CollectionUtils.convertToString(contents, "");
		}

		/**
		 * Example: wrap(2, "A") returns "<div><label>2、</label><div>A</div></div>", and empty
		 * content is shown as "--".
		 */
		protected String wrap(int index, String content) {
			if (StringUtils.isEmpty(content)) {
				content = NULL_VIEW;
			}

			return "<div><label>" + index + "、</label><div>" + content + "</div></div>";
		}
	}

	public static class PunctuateRender implements Render {

		@Override
		public String build(QuestionResult questionResult, QuestionDTO questionDTO) {
			String questionContent = questionDTO.getStem().getStemContent();

			// An empty stem gives an empty string, not NULL_VIEW.
			if (StringUtils.isEmpty(questionContent)) {
				return "";
			}

			// The counter is not reset for each block, so the n-th blank across the whole stem
			// takes the n-th answer result.
			int index = 0;
			String stem;
			String regex;
			AnswerResult answerResult;
			List<AnswerResult> answerResults = questionResult.getAnswerResults();

			// each $$...$$ block holds ##...## blanks, filled in order with the answers (a ## in an
			// answer escaped, so that it is not taken for the next blank)
			Matcher stemMatcher = Pattern.compile("\\${2}([\\s\\S]*?)\\${2}").matcher(questionContent);

			while (stemMatcher.find()) {
				stem = stemMatcher.group();
				// Removes the two $ signs at each end so that only the inner text is filled.
				stem = stem.substring(2, stem.length() - 2);

				Matcher matcher = Pattern.compile("##([\\s\\S]*?)##").matcher(stem);

				while (matcher.find()) {
					// blanks beyond the stored answers show as unanswered
					answerResult = answerResults != null && index < answerResults.size() ? answerResults.get(index) : null;

					if (answerResult != null && StringUtils.isNotEmpty(answerResult.getMyAnswer())) {

						// The escaped answer goes into both the title attribute and the span text.
						String value = "<span class=\"punctuate-answer\" title=\"{{PUNCTUATE_ANSWER}}\">{{PUNCTUATE_ANSWER}}</span>"
								.replace("{{PUNCTUATE_ANSWER}}", escapeHtml(answerResult.getMyAnswer()).replace("##", "#&#35;"));

						// The matcher scans the stem as it was, but replaceFirst acts on the
						// updated stem; earlier blanks no longer contain ##, so the first
						// remaining pair is the current blank. quoteReplacement keeps any $ or \
						// in the answer literal.
						stem = stem.replaceFirst("##([\\s\\S]*?)##", Matcher.quoteReplacement(value));
					} else {
						// An unanswered blank is removed together with any text between its
						// markers.
						stem = stem.replaceFirst("##([\\s\\S]*?)##", "");
					}

					index++;
				}

				regex = "\\${2}([\\s\\S]*?)\\${2}";

				// Earlier blocks have already lost their $$ markers, so the first block left is
				// the one just filled; text outside the blocks stays as it is.
				questionContent = questionContent.replaceFirst(regex, Matcher.quoteReplacement(stem));

			}

			return questionContent;
		}

		/**
		 * Replaces the five HTML-special characters, so "a<b" becomes "a&lt;b"; text must not be
		 * null. DefaultRender can call this private method because both classes are nested in the
		 * same outer class.
		 */
		private static String escapeHtml(String text) {
			StringBuilder sb = new StringBuilder(text.length());
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
				}
			}
			return sb.toString();
		}

	}
}
