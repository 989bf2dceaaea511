/*
 * Serializable menu entry holding one url string, which may include a domain and is stored
 * unchanged.
 */
package cn.fenvilin.leke.model.user;

import java.io.Serializable;

/**
 * 菜单
 */
public class MenuDO implements Serializable {

	private static final long serialVersionUID = -4862012894933740300L;

	// 菜单地址，可带域名
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
