/*
 * Declares one remote check that gives a Boolean answer for a user id.
 */
package cn.fenvilin.leke.remote.service.pay;

public interface IFlowRemoteService {

	Boolean haveFlow(Long userId);
}
