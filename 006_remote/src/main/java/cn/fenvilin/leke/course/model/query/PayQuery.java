/*
 * Serializable class with no query fields, only serialVersionUID.
 */
package cn.fenvilin.leke.course.model.query;

import java.io.Serializable;

/**
 * 已购课程查询条件
 */
public class PayQuery implements Serializable {

	private static final long serialVersionUID = 8576994091258967128L;

}
