/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 科目年级
 */
public class SubjectGradeRemote implements Serializable {

	private static final long serialVersionUID = -2844398296027430137L;

}
