/*
 * Serializable class with no state apart from a version id.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 用户的资源分组
 */
public class UserResGroup implements Serializable {

	private static final long serialVersionUID = -5336869183158381002L;
}
