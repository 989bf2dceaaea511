/*
 * Declares no fields, so a serialized instance carries no data.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 试题与习题册结构的关联
 */
public class QuestionWorkbookNode implements Serializable {

	private static final long serialVersionUID = 7612834157173664484L;
}
