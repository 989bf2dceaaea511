package cn.fenvilin.leke.remote.service.user;

import java.util.Map;

public interface IUserInfoRemoteService {

	
	/**
	 * 得到用户详细属性
	 * @param sourceAttributes
	 * @return
	 */
	Map<String, Object> getDetailInfo(String sourceAttributes);
	
}
