/*
 * Serializable, with no fields apart from its serialVersionUID.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 直播课的课单
 */
public class LiveSubj implements Serializable {

	private static final long serialVersionUID = -673924798794528115L;

}
