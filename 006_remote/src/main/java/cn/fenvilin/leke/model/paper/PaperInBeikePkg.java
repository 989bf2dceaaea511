/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;

/**
 * 备课包中创建试卷的参数
 */
public class PaperInBeikePkg implements Serializable {

	private static final long serialVersionUID = -3886468199705820500L;
}
