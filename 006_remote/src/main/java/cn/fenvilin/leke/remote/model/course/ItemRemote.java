/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.course;

import java.io.Serializable;

/**
 * 商品
 */
public class ItemRemote implements Serializable {

	private static final long serialVersionUID = -4077557268053514384L;

}
