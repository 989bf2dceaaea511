// Stand-in for the incentive system's service (IIncentiveRemoteService), over seed/extrainfos.json.
package cn.fenvilin.leke.stubs.remote.incentive;

import cn.fenvilin.leke.model.incentive.ChatStatDto;
import cn.fenvilin.leke.model.incentive.ConsumeLekeDto;
import cn.fenvilin.leke.model.incentive.ExtraInfo;
import cn.fenvilin.leke.model.incentive.IncentiveType;
import cn.fenvilin.leke.remote.service.incentive.IIncentiveRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("incentiveRemoteService")
public class IncentiveRemoteService implements IIncentiveRemoteService {

	private List<ExtraInfo> extraInfos() {
		return Seed.list("extrainfos.json", ExtraInfo.class).stream()
				.sorted(Comparator.comparing(ExtraInfo::getUserId)).collect(Collectors.toList());
	}

	@Override
	public ExtraInfo getUserExtraInfoByUserId(Long userId) {
		return extraInfos().stream().filter(e -> e.getUserId().equals(userId)).findFirst().orElse(null);
	}

	/**
	 * At most pageSize records from position start, in user id order.
	 */
	@Override
	public List<ExtraInfo> findUserExtraInfoList(int start, int pageSize) {
		List<ExtraInfo> all = extraInfos();
		int from = Math.min(Math.max(start, 0), all.size());
		int to = Math.min(from + Math.max(pageSize, 0), all.size());
		return new ArrayList<>(all.subList(from, to));
	}

	@Override
	public IncentiveType getIncentiveTypeByTypeId(Long typeId) {
		// In this stub this method and every one below throw UnsupportedOperationException on each
		// call, whatever the arguments; only the two extra-info reads above are served.
		throw new UnsupportedOperationException();
	}

	@Override
	public void uploadChatStat(ChatStatDto chatStat) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean exchangeGoods(ConsumeLekeDto consumeLekeDto) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Map<String, Object>> findActionByQueryAndUserId(List<Long> action, Long userId, Date endDate) {
		throw new UnsupportedOperationException();
	}
}
