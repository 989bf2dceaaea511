/*
 * Exposes two JSON lookups, the full market department list and the full region list, each read
 * from its static context and placed under the key list.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.context.base.MarketContext;
import cn.fenvilin.leke.context.base.RegionContext;
import cn.fenvilin.leke.framework.web.JsonResult;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/auth/common/market")
public class MarketController {

	@ResponseBody
	@RequestMapping("/dept")
	public Object dept(){
		JsonResult json = new JsonResult();
		json.addDatas("list", MarketContext.findAll());
		
		return json;
	}
	
	@ResponseBody
	@RequestMapping("/addr")
	public Object addr(){
		JsonResult json = new JsonResult();
		json.addDatas("list", RegionContext.findAll());
		
		return json;
	}
}
