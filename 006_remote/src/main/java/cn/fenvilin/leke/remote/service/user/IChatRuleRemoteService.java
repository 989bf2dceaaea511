/*
 * Declares one remote lookup that returns ChatRule entries for a class, passed as a whole Clazz
 * object.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.base.Clazz;
import cn.fenvilin.leke.user.model.ChatRule;

import java.util.List;

public interface IChatRuleRemoteService {


	public List<ChatRule> findClassChatRuleByClassId(Clazz clazz); 
}
