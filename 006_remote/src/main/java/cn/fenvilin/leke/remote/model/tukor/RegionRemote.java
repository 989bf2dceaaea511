/*
 * Region value with an Integer id, unlike the Long ids of the other models here, plus a name; both
 * are stored exactly as set.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 地区，findRegioList 按上级地区id列出，如 100000（中国）下的省份
 */
public class RegionRemote implements Serializable {

	private static final long serialVersionUID = 4607921671902521499L;

	// 地区id
	private Integer regionId;
	// 地区名称
	private String regionName;

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
