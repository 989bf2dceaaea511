/*
 * Declares contact-group calls: two lookups scoped by school id and one void write that takes a
 * list of user ids and a group id.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.user.model.ContactGroup;

import java.util.List;

/** 
 * 功能描述: 联系人组 
 */
public interface IContactRemoteService {

	List<ContactGroup> findContactGroupBySchoolId(Long schoolId);

	List<Long> findUserByContactGroupId(Long schoolId, Long contactGroupId);

	void addContacts(List<Long> userIds, Long contactGroupId, Long addAll);

}
