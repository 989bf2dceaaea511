package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.QuestionWorkbookNode;

import java.util.List;

/**
 * Inserts take whole node objects, while deletes take ids plus the acting user id.
 */
public interface IQuestionWbNodeRemoteService {

	/***
	 * @Title: insertQuestionWorkbookNodes
	 * @Description:插入题目工作本节点关联关系
	 * @param qwbns
	 * @throws
	 */
	public void insertQuestionWorkbookNodes(List<QuestionWorkbookNode> qwbns);

	/**
	 * 从节点删除题目
	 * @param qwbnIds
	 * @param userId
	 */
	public void deleteBatchQuestionWbNode(List<Long> qwbnIds, Long userId);
}
