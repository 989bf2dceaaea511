/*
 * Serves league lookups as JSON under /auth/common/league. Each handler asks LeagueContext for a
 * list and returns it in a new JsonResult under a fixed key.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.context.base.LeagueContext;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.user.league.League;
import cn.fenvilin.leke.model.user.league.LeagueMember;

import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/auth/common/league")
public class BaseLeagueController {
	
	@RequestMapping("joinedLeagues")
	@ResponseBody
	public JsonResult joinedLeagues(Long schoolId) {
		JsonResult result = new JsonResult();
		// The schoolId is bound from the request parameter and passed unchecked to LeagueContext.
		List<League> leagues = LeagueContext.findJoinedLeagues(schoolId);
		result.addDatas("leagues", leagues);
		return result;
	}
	
	@RequestMapping("leagueMembers")
	@ResponseBody
	public JsonResult leagueMembers(Long leagueId) {
		JsonResult result = new JsonResult();
		// The leagueId is passed to LeagueContext as bound from the request. The result list goes
		// out under the "members" key.
		List<LeagueMember> members = LeagueContext.findSharedLeagueMembers(leagueId);
		result.addDatas("members", members);
		return result;
	}
}
