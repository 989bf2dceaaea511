/*
 * Declares two remote reads: one with no argument returning an Area list, one taking league ids
 * and returning FinanceStatistics.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.model.pay.FinanceStatistics;
import cn.fenvilin.leke.model.user.area.Area;

import java.util.List;

public interface IMarketRemoteService {

	public List<Area> findAll();

	/**
	 * 获取资金统计名称
	 * @param leagueIds
	 * @return
	 */
	public List<FinanceStatistics> findNames(List<Long> leagueIds);
}
