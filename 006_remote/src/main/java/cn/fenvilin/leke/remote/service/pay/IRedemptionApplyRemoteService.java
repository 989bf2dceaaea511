/*
 * Remote calls to create an apply for a user and exchange, update it, and read exchange details.
 */
package cn.fenvilin.leke.remote.service.pay;

import cn.fenvilin.leke.model.user.User;

import java.util.List;
import java.util.Map;

public interface IRedemptionApplyRemoteService {

	Long insertApply(User user,Long exchangeId);
	boolean updateApply(Long exchangeId,Long aid,String payment,String model);
	List<Map<String, String>> findExchangeInfo(int aid);
}
