// Stand-in for the user system's menu service (IMenuRemoteService), over seed/menus.json (menus per user id).
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.model.user.MenuDO;
import cn.fenvilin.leke.remote.service.user.IMenuRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.stereotype.Component;

@Component("menuRemoteService")
public class MenuRemoteService implements IMenuRemoteService {

	/**
	 * A user without menus gets null.
	 */
	@Override
	public List<MenuDO> queryMenuByUserId(Long userId) {
		Map<String, List<MenuDO>> menus = Seed.read("menus.json", new TypeReference<Map<String, List<MenuDO>>>() {
		});
		return menus.get(String.valueOf(userId));
	}
}
