/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.shike;

import java.io.Serializable;

/**
 * 学习课件
 */
public class StudyCoursewareRemote implements Serializable {

	private static final long serialVersionUID = 2386348426619548257L;

}
