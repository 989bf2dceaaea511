/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 科目版本（出版社）
 */
public class SubjectPressRemote implements Serializable {

	private static final long serialVersionUID = -3213767642817018649L;

}
