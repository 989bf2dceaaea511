/*
 * Adds an online apply from an id, a float amount, an integration string and a user.
 */
package cn.fenvilin.leke.remote.service.pay;

import cn.fenvilin.leke.model.user.User;

public interface IVirtualCurrencyAccuntRemoteService {

	Boolean addOnlineApply(Long applyId,float amoney,String payIntegration,User user);
}
