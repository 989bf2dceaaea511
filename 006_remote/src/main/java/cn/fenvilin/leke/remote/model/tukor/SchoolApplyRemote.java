/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 学校入驻申请
 */
public class SchoolApplyRemote implements Serializable {

	private static final long serialVersionUID = 6346769905151302927L;

}
