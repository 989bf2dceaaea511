/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

/**
 * 教材章节与知识点的关联
 */
public class MatNodeKlg implements Serializable {

	private static final long serialVersionUID = -4364832951596124695L;

}
