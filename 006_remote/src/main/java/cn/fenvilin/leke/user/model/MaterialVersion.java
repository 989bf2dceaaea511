/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.user.model;

import java.io.Serializable;

/**
 * 教材版本
 */
public class MaterialVersion implements Serializable {

	private static final long serialVersionUID = -3636655771716533707L;

}
