/*
 * Serializable type with no fields of its own, nesting ResInfo, a static serializable class that
 * is likewise empty apart from its serialVersionUID.
 */
package cn.fenvilin.leke.remote.model.homework;

import java.io.Serializable;

/**
 * 点播课的作业布置
 */
public class VodHwAssignRemote implements Serializable {

	private static final long serialVersionUID = 4471608249117396313L;

	/**
	 * 布置后返回给调用方的资源信息
	 */
	public static class ResInfo implements Serializable {

		private static final long serialVersionUID = -2846107731960511457L;

	}
}
