/*
 * Declares one lookup: an Integer usable balance for an owner id plus owner type.
 */
package cn.fenvilin.leke.remote.service.pay;

public interface IAccountRemoteService {
	Integer getUsablePointByOwnerIdAndOwnerType(Long ownerId,Integer ownerType);
}
