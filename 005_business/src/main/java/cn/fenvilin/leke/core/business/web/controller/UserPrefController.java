/*
 * Returns data about the current user as JSON: the stored preferences, and the stages of the
 * current school, each looked up by id.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.user.UserContext;
import cn.fenvilin.leke.context.user.UserPrefContext;
import cn.fenvilin.leke.context.user.model.UserPref;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/auth/common")
public class UserPrefController {
	@RequestMapping("userPref")
	@ResponseBody
	public JsonResult userPref() {
		JsonResult json = new JsonResult();
		UserPref userPref = UserPrefContext.getUserPref();
		json.addDatas("userPref", userPref);
		return json;
	}

	/**
	 * 查询当前用户所属学校的学段
	 * @return
     */
	@RequestMapping("currentSchoolStages")
	@ResponseBody
	public JsonResult currentSchoolStages() {
		JsonResult json = new JsonResult();
		List<SchoolStageRemote> schoolStages = new ArrayList<>();
		// The school comes from the static UserContext.user, and the stage ids come from that
		// school.
		School school = UserContext.user.getCurrentSchool();
		Long[] stageIds = school.getSchoolStageIds();
		// Null or empty id arrays give an empty list rather than an error; otherwise each stage is
		// looked up and kept in id order, and a repeated id adds its stage twice.
		if (stageIds != null && stageIds.length > 0) {
			for (Long stgId: stageIds) {
				SchoolStageRemote stg = SchoolStageContext.getSchoolStage(stgId);
				schoolStages.add(stg);
			}
		}
		json.addDatas("schoolStages", schoolStages);
		return json;
	}
}
