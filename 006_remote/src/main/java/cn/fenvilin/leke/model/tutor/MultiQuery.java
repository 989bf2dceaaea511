/*
 * Serializable query type with no fields, so it carries no conditions.
 */
package cn.fenvilin.leke.model.tutor;

import java.io.Serializable;

/**
 * 多条件查询
 */
public class MultiQuery implements Serializable {

	private static final long serialVersionUID = 7247350323928024660L;
}
