/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.shike;

import java.io.Serializable;

/**
 * 学习课程
 */
public class StudyCourseDTORemote implements Serializable {

	private static final long serialVersionUID = -541103395502466810L;

}
