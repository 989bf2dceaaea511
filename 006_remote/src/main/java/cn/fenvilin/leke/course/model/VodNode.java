/*
 * Declares no fields or methods, only a serialVersionUID.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 点播课的章节
 */
public class VodNode implements Serializable {

	private static final long serialVersionUID = -2855442952002268576L;

}
