package cn.fenvilin.leke.core.business.chart;

import java.io.Serializable;

/**
 * 图表数据结果：由各图表的 ChartBuilder 生成，其属性以 JSON 返回给页面
 */
public abstract class ChartRes implements Serializable {

	private static final long serialVersionUID = -2863207937425307745L;

}
