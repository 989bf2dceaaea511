// Stand-in for the tutor system's region service (IRegionRemoteService), over seed/regions.json and seed/areas.json.
package cn.fenvilin.leke.stubs.remote.tutor;

import cn.fenvilin.leke.model.user.area.Area;
import cn.fenvilin.leke.remote.model.tukor.RegionRemote;
import cn.fenvilin.leke.remote.service.tutor.base.IRegionRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.stereotype.Component;

@Component("regionRemoteService")
public class RegionRemoteService implements IRegionRemoteService {

	/**
	 * The regions directly under region id (100000 is the whole country, giving the provinces).
	 */
	@Override
	public List<RegionRemote> findRegioList(Integer id) {
		Map<String, List<RegionRemote>> regions = Seed.read("regions.json", new TypeReference<Map<String, List<RegionRemote>>>() {
		});
		return regions.getOrDefault(String.valueOf(id), Collections.emptyList());
	}

	@Override
	public List<Area> findAll() {
		return Seed.list("areas.json", Area.class);
	}
}
