/*
 * Returns chart data built by ChartBuilderAdapter from a chart id and a request data string. The
 * data goes out as plain JSON, or as JSONP when a usable callback name is given.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.core.business.chart.ChartBuilderAdapter;
import cn.fenvilin.leke.core.business.chart.ChartRes;
import cn.fenvilin.leke.framework.web.JsonResult;

import com.fasterxml.jackson.databind.util.JSONPObject;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 图表数据获取入口
 *
 */
@Controller
@RequestMapping("/auth/common")
public class ChartDataController {

    private static final Logger logger = LoggerFactory.getLogger(ChartDataController.class);
    @Resource
    private ChartBuilderAdapter chartBuilderAdapter;
    
    @ResponseBody
    @RequestMapping("/chart/data")
    public Object charts(String chartId, String data, String jsonpcallback) {
    	JsonResult json = new JsonResult();
    	ChartRes chartRes = chartBuilderAdapter.build(chartId, data);
    	json.addDatas("chart", chartRes);
    	if (logger.isDebugEnabled()) {
    		// The result is turned into JSON only when debug logging is on, so normal requests
    		// skip that serialization.
    		logger.debug("Get Chart Data, chartId: {}, req: {}, res: {}.", chartId, data, JsonUtils.toJSON(chartRes));
    	}
    	// 只接受合法的JS标识符作为回调名
    	if (StringUtils.isNotBlank(jsonpcallback) && jsonpcallback.matches("[\\w$.]+")) {
            return new JSONPObject(jsonpcallback, json);
        }
        return json;
    }

}
