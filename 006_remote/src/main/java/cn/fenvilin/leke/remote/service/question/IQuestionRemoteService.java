package cn.fenvilin.leke.remote.service.question;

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

import java.util.List;

/**
 * Remote contract for questions. randExerciseByRule and randStrengThenByQuestionId each return the
 * same rule type they receive. preprocessAnswerSheetQuestions likewise takes and returns a
 * PaperDTO. Each paged query takes a PageRemote and returns one with the same element type.
 */
public interface IQuestionRemoteService {

	/**
	 * 根据题目id返回QuestionDTO
	 * 
	 * @param questionId
	 * @return
	 */
	QuestionDTO getQuestionDTO(Long questionId);

	/**
	 * 习题巩固题目筛选(梳理后规则)
	 *
	 * @param rule
	 * @return
	 */
	QuestionSelectRule randExerciseByRule(QuestionSelectRule rule);

	/**
	 * 巩固提高题目筛选
	 *
	 * @param rule
	 * @return
	 */
	StrengThenSelectRule randStrengThenByQuestionId(StrengThenSelectRule rule);


	/**
	 * 增加题目反馈
	 * 
	 * @param feedback
	 */
	void addQuestionFeedback(QuestionFeedback feedback);

	/**
	 * 增加题目赞
	 * 
	 * @param praise
	 */
	void addQuestionPraise(QuestionPraise praise);
	
	/**
	 * 题目评价
	 *
	 * @param comment
	 */
	void addQuestionComment(QuestionComment comment);
	/**
	 * 根据QuestionId分页查询评论
	 * @param questionId
	 * @param page
	 * @return	PageRemote<QuestionComment>
	 */
	PageRemote<QuestionComment> queryCommentsByQuestionId(Long questionId, PageRemote<QuestionComment> page);

	/**
	 * 查询教育局主页老师题目贡献
	 * @param schoolQuestionContributionQuery
	 * @return
	 */
	List<SchoolQuestionContribution> findSchoolQuestionContributions(SchoolQuestionContributionQuery schoolQuestionContributionQuery);

	/**
	 * 预处理相关的题目服务
	 * @param paper
	 * @return
	 */
	PaperDTO preprocessAnswerSheetQuestions(PaperDTO paper);

	/**
	 * 查询个人题目
	 * @param query
	 * @param page
	 * @return
	 */
	PageRemote<RepositoryRecord> queryPersonalQuestions(RepositoryQuestionQuery query,
			PageRemote<RepositoryRecord> page);
	
	/**
	 * 查询收藏题目列表
	 * @param query
	 * @param page
	 * @return
	 */
	PageRemote<RepositoryRecord> queryFavoriteQuestions(RepositoryQuestionQuery query, PageRemote<RepositoryRecord> page);

	/**
	 * 查询智能组卷各题型的题目数量
	 * @param query
	 * @return
	 */
	List<SmartPaperQueTypeQuantity> findSmartPaperQueTypeQuantities(SmartPaperQuestionQuery query);

    /**
     * Uses the same query type as findSmartPaperQueTypeQuantities, but returns only question ids,
     * not per-type counts. Question details need a further lookup such as getQuestionDTO.
     */
    List<Long> querySmartPaperQuestions(SmartPaperQuestionQuery query);
	
}
