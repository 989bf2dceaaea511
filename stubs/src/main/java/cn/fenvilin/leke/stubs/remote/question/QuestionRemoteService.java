// Stand-in for the question bank's question service (IQuestionRemoteService), over seed/questions.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.question.QuestionComment;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionFeedback;
import cn.fenvilin.leke.model.question.QuestionPraise;
import cn.fenvilin.leke.model.question.QuestionSelectRule;
import cn.fenvilin.leke.model.question.StrengThenSelectRule;
import cn.fenvilin.leke.model.question.querys.RepositoryQuestionQuery;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.question.SchoolQuestionContribution;
import cn.fenvilin.leke.remote.model.question.SchoolQuestionContributionQuery;
import cn.fenvilin.leke.remote.model.question.SmartPaperQueTypeQuantity;
import cn.fenvilin.leke.remote.model.question.SmartPaperQuestionQuery;
import cn.fenvilin.leke.remote.service.question.IQuestionRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("questionRemoteService")
public class QuestionRemoteService implements IQuestionRemoteService {

	@Override
	public QuestionDTO getQuestionDTO(Long questionId) {
		return Seed.list("questions.json", QuestionDTO.class).stream()
				.filter(q -> q.getQuestionId().equals(questionId)).findFirst().orElse(null);
	}

	@Override
	public QuestionSelectRule randExerciseByRule(QuestionSelectRule rule) {
		throw new UnsupportedOperationException();
	}

	@Override
	public StrengThenSelectRule randStrengThenByQuestionId(StrengThenSelectRule rule) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addQuestionFeedback(QuestionFeedback feedback) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addQuestionPraise(QuestionPraise praise) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addQuestionComment(QuestionComment comment) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<QuestionComment> queryCommentsByQuestionId(Long questionId, PageRemote<QuestionComment> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<SchoolQuestionContribution> findSchoolQuestionContributions(SchoolQuestionContributionQuery schoolQuestionContributionQuery) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PaperDTO preprocessAnswerSheetQuestions(PaperDTO paper) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<RepositoryRecord> queryPersonalQuestions(RepositoryQuestionQuery query, PageRemote<RepositoryRecord> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageRemote<RepositoryRecord> queryFavoriteQuestions(RepositoryQuestionQuery query, PageRemote<RepositoryRecord> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<SmartPaperQueTypeQuantity> findSmartPaperQueTypeQuantities(SmartPaperQuestionQuery query) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Long> querySmartPaperQuestions(SmartPaperQuestionQuery query) {
		throw new UnsupportedOperationException();
	}
}
