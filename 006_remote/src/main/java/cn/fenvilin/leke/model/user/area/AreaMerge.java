/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.model.user.area;

import java.io.Serializable;

/**
 * 多个区域的合并条件
 */
public class AreaMerge implements Serializable {

	private static final long serialVersionUID = 2538909187005187703L;
}
