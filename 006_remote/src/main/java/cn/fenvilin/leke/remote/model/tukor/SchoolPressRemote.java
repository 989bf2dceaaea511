/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 学校关联的出版社
 */
public class SchoolPressRemote implements Serializable {

	private static final long serialVersionUID = 8986172348709119699L;

}
