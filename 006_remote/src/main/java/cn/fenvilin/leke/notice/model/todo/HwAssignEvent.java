/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.notice.model.todo;

import java.io.Serializable;

/**
 * 作业布置
 */
public class HwAssignEvent implements Serializable {

	private static final long serialVersionUID = 1218125952426890419L;

}
