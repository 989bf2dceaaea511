/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.user;

import java.io.Serializable;

/**
 * 学校所在地区
 */
public class SchoolAreaRemote implements Serializable {

	private static final long serialVersionUID = 2478698006558868304L;

}
