// Stand-in for the user system's market (sales region) service (IMarketRemoteService), over seed/markets.json.
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.model.pay.FinanceStatistics;
import cn.fenvilin.leke.model.user.area.Area;
import cn.fenvilin.leke.remote.service.user.IMarketRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("marketRemoteService")
public class MarketRemoteService implements IMarketRemoteService {

	@Override
	public List<Area> findAll() {
		return Seed.list("markets.json", Area.class);
	}

	@Override
	public List<FinanceStatistics> findNames(List<Long> leagueIds) {
		throw new UnsupportedOperationException();
	}
}
