package cn.fenvilin.leke.remote.service.crm;

import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.crm.SellerSchoolRemote;

/**
 * Seller lookups. A seller id is found through a school for organisations, or through a user for
 * individuals. Both return boxed Longs that may be null. findCustomerBySellerId pages School
 * records and narrows them by customerName.
 */
public interface ISellerRemoteService {

	/**
	 * 根据客服ID获取客服关联的组织
	 * 
	 * @param userId
	 * @return
	 */
	public SellerSchoolRemote getAssociatedSchools(Long userId);

	/**
	 * 获取机构所对应的客服ID
	 * 
	 * @param schoolId
	 * @return
	 */
	public Long getSellerBySchoolIdForOrg(Long schoolId);

	/**
	 * 根据老师ID获取个人客服
	 * 
	 * @param userId
	 * @return
	 */
	public Long getSellerByUserIdForPersonal(Long userId);



	/**
	 * 根据客服查找
	 * 
	 * @param userId
	 * @param customerName
	 * @param page
	 * @return
	 */
	public PageRemote<School> findCustomerBySellerId(Long userId, String customerName, PageRemote<School> page);
}
