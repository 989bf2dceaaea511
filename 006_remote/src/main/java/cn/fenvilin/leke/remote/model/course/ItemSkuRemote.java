/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.course;

import java.io.Serializable;

/**
 * 商品规格
 */
public class ItemSkuRemote implements Serializable {

	private static final long serialVersionUID = 8180477488303370835L;

}
