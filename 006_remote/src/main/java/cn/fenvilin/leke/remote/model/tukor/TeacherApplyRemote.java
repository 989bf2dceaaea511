/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 老师入驻申请
 */
public class TeacherApplyRemote implements Serializable {

	private static final long serialVersionUID = -2530426916767451287L;

}
