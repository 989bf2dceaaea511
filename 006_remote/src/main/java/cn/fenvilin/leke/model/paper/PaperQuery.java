/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;

/**
 * 试卷查询条件
 */
public class PaperQuery implements Serializable {

	private static final long serialVersionUID = -3605261245903005022L;
}
