package cn.fenvilin.leke.remote.service.tutor.user;

import cn.fenvilin.leke.remote.model.user.ReceiverAddressRemote;

import java.util.List;

/**
 * Remote service for receiver addresses. addRemote takes a user id and returns a list, while the
 * other two methods each return a single ReceiverAddressRemote.
 */
public interface IAddressRemoteService {

    /**
     * 查询list
     * @param userId
     * @return
     */
    List<ReceiverAddressRemote> addRemote(Long userId);

    /**
     * 查询默认地址
     * @param userId
     * @return
     */
    ReceiverAddressRemote findDefaultRemote(Long userId);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    ReceiverAddressRemote findAddressByIdRemote(Long id);
}
