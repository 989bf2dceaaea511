/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 用户
 */
public class UserRemote implements Serializable {

	private static final long serialVersionUID = -2869930624688919004L;

}
