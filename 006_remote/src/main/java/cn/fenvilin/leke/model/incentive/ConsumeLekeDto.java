/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.incentive;

import java.io.Serializable;

/**
 * 乐豆消费（兑换商品）
 */
public class ConsumeLekeDto implements Serializable {

	private static final long serialVersionUID = 2622426280129403939L;
}
