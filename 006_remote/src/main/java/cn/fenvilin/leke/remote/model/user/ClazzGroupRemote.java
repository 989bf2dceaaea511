/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.user;

import java.io.Serializable;

/**
 * 班级分组
 */
public class ClazzGroupRemote implements Serializable {

	private static final long serialVersionUID = -3519413732050466896L;

}
