/*
 * Converts question DTOs into a JSON-oriented shape. Scalar fields are copied, the stem and
 * analysis objects are reduced to their text content, and answers become the nested JsonAnswer
 * type. Child questions are converted recursively through the list overload. Lombok's @Data
 * generates the accessors, equals, hashCode and toString for both classes.
 */
package cn.fenvilin.leke.core.business.question;

import cn.fenvilin.leke.model.question.QuestionDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class JsonQuestion {
    private Long questionId;
    private Boolean hasSub;
    private Long parentId;
    private Integer ord;
    private Boolean subjective;
    private String template;
    private String stemContent;
    private String analysisContent;

    private List<JsonAnswer> answers;
    private List<JsonQuestion> subs;

    public static JsonQuestion mapper(QuestionDTO question) {
        JsonQuestion jq = new JsonQuestion();
        jq.setQuestionId(question.getQuestionId());
        jq.setHasSub(question.getHasSub());
        jq.setParentId(question.getParentId());
        jq.setOrd(question.getOrd());
        jq.setSubjective(question.getSubjective());
        jq.setTemplate(question.getTemplate());

        // A missing stem or analysis leaves the matching content field null rather than failing.
        if (question.getStem() != null) {
            jq.setStemContent(question.getStem().getStemContent());
        }
        if (question.getAnalysis() != null) {
            jq.setAnalysisContent(question.getAnalysis().getAnalysisContent());
        }
        if (question.getAnswers() != null) {
            // 导JSON中的答案类型与DTO中的不同
            List<JsonAnswer> answers = question.getAnswers().stream().map(a -> {
                JsonAnswer ja = new JsonAnswer();
                ja.setAnswerId(a.getAnswerId());
                ja.setOrd(a.getOrd());
                ja.setAnswerContent(a.getAnswerContent());
                ja.setIsCorrect(a.getIsCorrect());
                return ja;
            }).collect(Collectors.toCollection(ArrayList::new));
            jq.setAnswers(answers);
        }
        // Recursion follows subs to any depth. A null subs list stays null, while an empty one
        // becomes a new empty list.
        if (question.getSubs() != null) {
            jq.setSubs(mapper(question.getSubs()));
        }

        return jq;
    }

    /**
     * Keeps the input order and returns a new mutable ArrayList. A null list, or a null element
     * reaching mapper, throws NullPointerException.
     */
    public static List<JsonQuestion> mapper(List<QuestionDTO> questions) {
        return questions.stream().map(JsonQuestion::mapper).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * 答案
     */
    @Data
    static class JsonAnswer {
        private Long answerId;
        private Integer ord;
        private String answerContent;
        private Boolean isCorrect;
    }
}
