/*
 * Declares three remote lookups keyed by a single user id, each returning either League or
 * LeagueMember entries.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.user.league.League;
import cn.fenvilin.leke.model.user.league.LeagueMember;

import java.util.List;

public interface ILeagueRemoteService {
	List<League> findJoinedLeagues(Long userId);

	public List<LeagueMember> findSharedLeagueMembers(Long userId);

	public List<LeagueMember> findAllLeagueMembers(Long userId);
}
