package cn.fenvilin.leke.model.user.area;

import java.io.Serializable;

/**
 * 区域（市场、行政区划）
 */
public class Area implements Serializable {

	private static final long serialVersionUID = -4710060399587332497L;
}
