/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.note;

import java.io.Serializable;

/**
 * 笔记汇总
 */
public class NoteSummaryRemote implements Serializable {

	private static final long serialVersionUID = -2121698535663876954L;

}
