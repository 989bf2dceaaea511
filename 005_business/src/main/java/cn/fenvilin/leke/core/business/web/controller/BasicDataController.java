/*
 * Exposes reference data as JSON endpoints under /auth/common/basicData. Most handlers read a list
 * or map from a static context class and put it into a fresh JsonResult under one key. The
 * provinces and lekeWorkbooks handlers call injected remote services instead. lekeWorkbooks splits
 * its paged result into a data list and page metadata.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.base.SubjectContext;
import cn.fenvilin.leke.context.question.MaterialContext;
import cn.fenvilin.leke.context.question.OfficialTagContext;
import cn.fenvilin.leke.context.question.PressContext;
import cn.fenvilin.leke.context.question.QuestionTypeContext;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.model.question.OfficialTag;
import cn.fenvilin.leke.model.question.QuestionType;
import cn.fenvilin.leke.model.question.querys.MaterialFilter;
import cn.fenvilin.leke.model.question.querys.RepositoryWorkbookQuery;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.question.PressRemote;
import cn.fenvilin.leke.remote.model.tukor.RegionRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;
import cn.fenvilin.leke.remote.service.question.IWorkbookRemoteService;
import cn.fenvilin.leke.remote.service.tutor.base.IRegionRemoteService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/auth/common/basicData")
public class BasicDataController {
	
	/**
	 * The region code that provinces passes to findRegioList. It is public, so other code can read
	 * it.
	 */
	public static final int REGION_CHINA = 100000;
	
	/**
	 * Injected by Spring and used only by provinces.
	 */
	@Autowired
	private IRegionRemoteService regionRemoteService;
	/**
	 * Injected by Spring and used only by lekeWorkbooks.
	 */
	@Autowired
	private IWorkbookRemoteService workbookService;
	
	@RequestMapping("schoolStages")
	@ResponseBody
	public JsonResult schoolStages() {
		JsonResult json = new JsonResult();
		// Takes no request input. The list comes straight from SchoolStageContext.
		List<SchoolStageRemote> schoolStages = SchoolStageContext.findSchoolStages();
		json.addDatas("schoolStages", schoolStages);
		return json;
	}
	
	@RequestMapping("subjects")
	@ResponseBody
	public JsonResult subjects() {
		JsonResult json = new JsonResult();
		List<SubjectRemote> subjects = SubjectContext.findSubjects();
		json.addDatas("subjects", subjects);
		return json;
	}
	
	@RequestMapping("subjectQueTypeMap")
	@ResponseBody
	public JsonResult subjectQueTypeMap() {
		JsonResult json = new JsonResult();
		// The map from string keys to question-type lists goes out under the "map" key as
		// returned.
		Map<String, List<QuestionType>> map = QuestionTypeContext.findAllSubjectQuestionTypeMap();
		json.addDatas("map", map);
		return json;
	}
	
	@RequestMapping("questionTypes")
	@ResponseBody
	public JsonResult questionTypes() {
		JsonResult json = new JsonResult();
		List<QuestionType> types = QuestionTypeContext.findAllQuestionTypes();
		json.addDatas("types", types);
		return json;
	}
	
	@RequestMapping("presses")
	@ResponseBody
	public JsonResult presses(Long schoolStageId, Long subjectId) {
		JsonResult json = new JsonResult();
		// Both ids are bound from request parameters and may arrive null. They are passed to
		// PressContext as they are.
		List<PressRemote> presses = PressContext.findPresses(schoolStageId, subjectId);
		json.addDatas("presses", presses);
		return json;
	}
	
	@RequestMapping("materials")
	@ResponseBody
	public JsonResult materials(MaterialFilter filter) {
		JsonResult json = new JsonResult();
		// Spring binds the filter's fields from request parameters before this call.
		List<Material> materials = MaterialContext.findMaterials(filter);
		json.addDatas("materials", materials);
		return json;
	}
	
	@RequestMapping("officialTags")
	@ResponseBody
	public JsonResult officialTags() {
		JsonResult json = new JsonResult();
		List<OfficialTag> officialTags = OfficialTagContext.findOfficialTages();
		json.addDatas("officialTags", officialTags);
		return json;
	}
	
	@RequestMapping("provinces")
	@ResponseBody
	public JsonResult provinces() {
		JsonResult json = new JsonResult();
		// Uses REGION_CHINA as the lookup argument, and the result goes out under the "provinces"
		// key.
		List<RegionRemote> provinces = regionRemoteService.findRegioList(REGION_CHINA);
		json.addDatas("provinces", provinces);
		return json;
	}

    /**
     * 分页查询乐课网作业本, 分页信息与数据列表分开返回
     *
     * @param query 查询条件
     */
    @RequestMapping("lekeWorkbooks")
    @ResponseBody
    public JsonResult lekeWorkbooks(RepositoryWorkbookQuery query) {
        // The second argument to findLekeWorkbooks is passed as null.
        PageRemote<RepositoryRecord> result = workbookService.findLekeWorkbooks(query, null);

        JsonResult json = new JsonResult();
        // The data list must be read before it is cleared below. Swapping these steps would send
        // null as workbooks.
        json.addDatas("workbooks", result.getDataList());
        // Clearing the list on the remote result itself keeps "page" to paging fields, so the rows
        // are not sent twice.
        result.setDataList(null);
        json.addDatas("page", result);

        return json;
    }
    
}
