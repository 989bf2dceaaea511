/*
 * Serializable query naming a single workbook by id; the id is a Long, so an unset query holds
 * null.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 习题册树查询条件
 */
public class WorkbookTreeQuery implements Serializable {

	private static final long serialVersionUID = -4738392619225014079L;

	// 习题册id
	private Long workbookId;

	public Long getWorkbookId() {
		return workbookId;
	}

	public void setWorkbookId(Long workbookId) {
		this.workbookId = workbookId;
	}
}
