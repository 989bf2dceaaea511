package cn.fenvilin.leke.remote.service.crm;

/**
 * Returns a boxed Long seller id, so callers must handle null.
 */
public interface ICustomerServiceRemoteService {
	/**
	 * 根据严选用户获取所在机构客服
	 * 
	 * @param lekeId
	 * @param customerType
	 * @return
	 */
	public Long getSellerByLekeIdCustomerType(Long lekeId, Integer customerType);
}
