/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.notice.model.todo;

import java.io.Serializable;

/**
 * 备课素材引用
 */
public class BeikeCwEvent implements Serializable {

	private static final long serialVersionUID = -4007887527282651021L;

}
