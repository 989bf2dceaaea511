// Stand-in for the user system's league service (ILeagueRemoteService), over seed/leagues.json.
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.model.user.league.League;
import cn.fenvilin.leke.model.user.league.LeagueMember;
import cn.fenvilin.leke.remote.service.user.ILeagueRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * The parameters are read as the callers (LeagueContext) mean them: a school id for the joined
 * leagues, a league id for the members.
 */
@Component("leagueRemoteService")
public class LeagueRemoteService implements ILeagueRemoteService {

	/**
	 * A league of seed/leagues.json (keyed by league id): its member schools and those of them that
	 * share their resources.
	 */
	static class LeagueSeed {
		League league;
		List<LeagueMember> members;
		List<Long> sharing;
	}

	private Map<String, LeagueSeed> leagues() {
		return Seed.map("leagues.json", LeagueSeed.class);
	}

	@Override
	public List<League> findJoinedLeagues(Long schoolId) {
		return leagues().values().stream()
				.filter(l -> l.members.stream().anyMatch(m -> m.getSchoolId().equals(schoolId)))
				.map(l -> l.league).collect(Collectors.toList());
	}

	@Override
	public List<LeagueMember> findSharedLeagueMembers(Long leagueId) {
		LeagueSeed league = leagues().get(String.valueOf(leagueId));
		if (league == null) {
			return Collections.emptyList();
		}
		return league.members.stream().filter(m -> league.sharing.contains(m.getSchoolId())).collect(Collectors.toList());
	}

	@Override
	public List<LeagueMember> findAllLeagueMembers(Long leagueId) {
		LeagueSeed league = leagues().get(String.valueOf(leagueId));
		return league == null ? Collections.emptyList() : league.members;
	}
}
