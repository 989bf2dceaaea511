package cn.fenvilin.leke.remote.service.question;

import java.math.BigDecimal;

/**
 * getRate returns a BigDecimal, so compare values with compareTo, not equals, where scale may
 * differ.
 */
public interface IWrongQuestionRemoteService {

	/***
	* @Title: getRate 
	* @Description:获得在该科目默认版本下的比率
	* @param userId
	* @param subjectId
	* @param knowledgeId
	* @return
	* @throws
	 */
	public BigDecimal getRate(Long userId, Long subjectId, Long knowledgeId);
}
