/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.pay;

import java.io.Serializable;

/**
 * 商品
 */
public class Commodity implements Serializable {

	private static final long serialVersionUID = -3453789365754412323L;
}
