package cn.fenvilin.leke.core.business.chart;

/**
 * 图表构造器：以 Spring bean 声明，bean 名称即图表ID（chartId）
 */
public interface ChartBuilder {

	/**
	 * @param data 页面传来的请求数据
	 * @return 图表数据
	 */
	ChartRes build(String data);

}
