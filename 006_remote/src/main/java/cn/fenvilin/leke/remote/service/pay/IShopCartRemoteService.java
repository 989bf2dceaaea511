/*
 * Updates a cart or a course cart by string id for a user, and counts a user's cart items.
 */
package cn.fenvilin.leke.remote.service.pay;

import cn.fenvilin.leke.model.user.User;

public interface IShopCartRemoteService {

	Integer updateShopCart(String cartId,User user);
	Integer updateCourseShopCart(String courseCartId,User user);

	Integer cartItemCount(Long userId);

}
