/*
 * Declares two lookups: region lists selected by an Integer id, and the full list of areas as Area
 * models.
 */
package cn.fenvilin.leke.remote.service.tutor.base;

import cn.fenvilin.leke.model.user.area.Area;
import cn.fenvilin.leke.remote.model.tukor.RegionRemote;

import java.util.List;

public interface IRegionRemoteService {

    /**
     * 查询地区list
     * @param id
     * @return
     */
    List<RegionRemote> findRegioList(Integer id);

    /**
     * 查询地区列表
     * @return
     */
    List<Area> findAll();


}
