/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.homework;

import java.io.Serializable;

/**
 * 作业疑问
 */
public class DoubtRemote implements Serializable {

	private static final long serialVersionUID = -4889045546545895702L;

}
