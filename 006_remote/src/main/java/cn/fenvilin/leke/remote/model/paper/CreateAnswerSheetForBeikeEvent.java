/*
 * Serializable type whose only member is its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.remote.model.paper;

import java.io.Serializable;

/**
 * 为备课创建答题卡的请求
 */
public class CreateAnswerSheetForBeikeEvent implements Serializable {

	private static final long serialVersionUID = 7522664200207279855L;

}
