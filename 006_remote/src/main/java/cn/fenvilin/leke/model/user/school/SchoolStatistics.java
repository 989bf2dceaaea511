/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.model.user.school;

import java.io.Serializable;

/**
 * 学校统计数据
 */
public class SchoolStatistics implements Serializable {

	private static final long serialVersionUID = -2324641094777748944L;
}
