/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.pay;

import java.io.Serializable;

/**
 * 财务统计
 */
public class FinanceStatistics implements Serializable {

	private static final long serialVersionUID = -1158928565328690964L;
}
