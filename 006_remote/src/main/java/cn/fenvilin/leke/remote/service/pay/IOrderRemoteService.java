package cn.fenvilin.leke.remote.service.pay;

import cn.fenvilin.leke.model.pay.Commodity;
import cn.fenvilin.leke.model.user.User;

import java.util.List;

/**
 * createOrder takes the whole commodity list in one call and returns a boxed Long.
 */
public interface IOrderRemoteService{
	/***
	* @Title: createOrder 
	* @Description:创建订单
	* @param commodities
	* @param user
	* @param payPlat
	* @return   
	* @throws
	 */
	public Long createOrder(List<Commodity> commodities,User user,String payPlat);

}
