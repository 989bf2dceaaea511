/*
 * Dispatches chart requests to ChartBuilder beans by bean name and throws a LekeRuntimeException
 * naming the chart ID when no bean matches.
 */
package cn.fenvilin.leke.core.business.chart;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 图表构造适配器：按图表ID选取同名的 ChartBuilder bean
 */
@Component("chartBuilderAdapter")
public class ChartBuilderAdapter {

	/**
	 * Spring fills this map keyed by bean name; with no builders the empty default stays, so every
	 * lookup fails.
	 */
	@Autowired(required = false)
	private Map<String, ChartBuilder> builders = Collections.emptyMap();

	/**
	 * 构造图表数据
	 * @param chartId 图表ID
	 * @param data 请求数据
	 * @return 图表数据
	 */
	public ChartRes build(String chartId, String data) {
		ChartBuilder builder = builders.get(chartId);
		if (builder == null) {
			throw new LekeRuntimeException("不支持的图表: {0}", chartId);
		}
		return builder.build(data);
	}

}
