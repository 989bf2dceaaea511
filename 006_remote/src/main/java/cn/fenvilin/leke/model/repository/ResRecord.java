package cn.fenvilin.leke.model.repository;

import java.io.Serializable;

/**
 * 资源标识：资源类型与资源id。
 * <p>
 * 资源类型：1 试题，2 试卷，3 课件，4 微课，5 习题册，6 备课包。
 */
public class ResRecord implements Serializable {

	private static final long serialVersionUID = -6387393404717306221L;

	// 资源类型
	private Integer resType;
	// 资源id
	private String resId;

	/**
	 * 资源的唯一标识，由类型与id组成，如类型 1、id 12 为 "1_12"；同一资源的各种记录得到相同的值
	 */
	public String id() {
		return resType + "_" + resId;
	}

	public Integer getResType() {
		return resType;
	}

	public void setResType(Integer resType) {
		this.resType = resType;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}
}
