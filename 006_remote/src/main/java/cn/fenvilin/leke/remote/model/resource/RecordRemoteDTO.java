/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.resource;

import java.io.Serializable;

/**
 * 录播课件
 */
public class RecordRemoteDTO implements Serializable {

	private static final long serialVersionUID = -1408423087633240962L;

}
