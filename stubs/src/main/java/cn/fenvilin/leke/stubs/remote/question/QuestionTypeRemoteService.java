// Stand-in for the question bank's question type service (IQuestionTypeRemoteService), over seed/questiontypes.json and seed/subject-questiontypes.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.QuestionType;
import cn.fenvilin.leke.remote.service.question.IQuestionTypeRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.stereotype.Component;

@Component("questionTypeRemoteService")
public class QuestionTypeRemoteService implements IQuestionTypeRemoteService {

	@Override
	public List<QuestionType> findAllQuestionTypes() {
		return Seed.list("questiontypes.json", QuestionType.class);
	}

	/**
	 * Subject id (as text) → the question types of that subject.
	 */
	@Override
	public Map<String, List<QuestionType>> findAllSubjectQuestionTypeMap() {
		Map<Long, QuestionType> types = Seed.byId(findAllQuestionTypes(), QuestionType::getQuestionTypeId);
		Map<String, List<Long>> subjectTypes = Seed.read("subject-questiontypes.json", new TypeReference<LinkedHashMap<String, List<Long>>>() {
		});
		Map<String, List<QuestionType>> result = new LinkedHashMap<>();
		subjectTypes.forEach((subjectId, typeIds) -> result.put(subjectId, typeIds.stream().map(types::get).collect(Collectors.toList())));
		return result;
	}

	@Override
	public List<QuestionType> findQuestionTypesBySubjectId(Long subjectId) {
		throw new UnsupportedOperationException();
	}
}
