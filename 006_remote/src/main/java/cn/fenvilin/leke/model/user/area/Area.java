/*
 * Serializable value carrying an area's id and display name between services, with plain getters
 * and setters and no checks, so either field may be null.
 */
package cn.fenvilin.leke.model.user.area;

import java.io.Serializable;

/**
 * 区域（市场、行政区划）
 */
public class Area implements Serializable {

	private static final long serialVersionUID = -4710060399587332497L;

	// 区域id
	private Long areaId;
	// 区域名称
	private String areaName;

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
