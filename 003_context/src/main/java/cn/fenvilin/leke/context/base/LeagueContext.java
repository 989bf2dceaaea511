/*
 * Wraps the remote league service and turns member lists into sets of school ids. Only
 * toLeagueMemberIds adds logic: it checks that the school is a member before choosing whose shared
 * resources apply. Nothing here is cached.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.user.league.League;
import cn.fenvilin.leke.model.user.league.LeagueMember;
import cn.fenvilin.leke.remote.service.user.ILeagueRemoteService;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LeagueContext {

    private static ILeagueRemoteService leagueRemoteService =
        SpringContextHolder.getBean(ILeagueRemoteService.class);

    public static List<League> findJoinedLeagues(Long schoolId) {
        return leagueRemoteService.findJoinedLeagues(schoolId);
    }

    public static List<LeagueMember> findSharedLeagueMembers(Long leagueId) {
        return leagueRemoteService.findSharedLeagueMembers(leagueId);
    }

    public static List<LeagueMember> findAllLeagueMembers(Long leagueId) {
        return leagueRemoteService.findAllLeagueMembers(leagueId);
    }

    /**
     * @param leagueId 联区id
     * @param leagueMemberId 指定的共享资源的学校，可为null
     * @param schoolId 当前学校，必须是联区成员
     * @return 学校id集合
     */
    public static Set<Long> toLeagueMemberIds(Long leagueId, Long leagueMemberId, Long schoolId) {
        // Example with all members {1, 2, 3} and shared {2, 3}, for school 1: a null
        // leagueMemberId gives {2, 3}, 2 gives {2}, and 1 gives an empty set because it does not
        // share. A school outside {1, 2, 3} always gets an empty set.
        if (leagueId == null || schoolId == null) {
            return Collections.emptySet();
        }

        Set<Long> all = toIdSet(findAllLeagueMembers(leagueId));
        if (!all.contains(schoolId)) {
            return Collections.emptySet();
        }

        Set<Long> shared = toIdSet(findSharedLeagueMembers(leagueId));
        if (leagueMemberId == null) {
            return shared;
        }

        if (!shared.contains(leagueMemberId)) {
            return Collections.emptySet();
        }

        // A new HashSet is returned here, so callers get a mutable set, whereas the empty results
        // from Collections.emptySet are immutable.
        Set<Long> ids = new HashSet<>();
        ids.add(leagueMemberId);
        return ids;
    }

    /**
     * Duplicate school ids collapse into one entry.
     */
    private static Set<Long> toIdSet(List<LeagueMember> members) {
        if (CollectionUtils.isEmpty(members)) {
            return Collections.emptySet();
        }

        Set<Long> ids = new HashSet<>();
        for (LeagueMember member : members) {
            ids.add(member.getSchoolId());
        }
        return ids;
    }

}
