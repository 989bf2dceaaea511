/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.resource;

import java.io.Serializable;

/**
 * 资源分组
 */
public class ResourceGroup implements Serializable {

	private static final long serialVersionUID = 2194827459674384022L;

}
