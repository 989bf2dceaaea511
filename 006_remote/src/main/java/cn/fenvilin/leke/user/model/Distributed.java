/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.user.model;

import java.io.Serializable;

/**
 * 学校分布信息
 */
public class Distributed implements Serializable {

	private static final long serialVersionUID = -3482740667582235635L;

}
