/*
 * Serializable class declaring no fields beyond its serialVersionUID.
 */
package cn.fenvilin.leke.beike.model;

import java.io.Serializable;

/**
 * 素材查询条件
 */
public class CoursewareQuery implements Serializable {

	private static final long serialVersionUID = 401651823661478212L;

}
