/*
 * Pairs a business id with an int business type, set through either constructor or the setters.
 */
package cn.fenvilin.leke.core.business.samba;

import java.io.Serializable;

/**
 * 业务附加数据：随转换/切媒体请求发出，业务ID与业务类型（SambaConsts.BUSI_DATA_TYPE_*）
 */
public class BusiData implements Serializable {

	private static final long serialVersionUID = 2311094861473209152L;

	// 业务ID
	private Long id;
	// 业务类型
	private int type;

	/**
	 * Leaves id null and type 0 until set.
	 */
	public BusiData() {
	}

	public BusiData(Long id, int type) {
		this.id = id;
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
