/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.crm;

import java.io.Serializable;

/**
 * 销售人员关联的学校
 */
public class SellerSchoolRemote implements Serializable {

	private static final long serialVersionUID = -6091878705354794697L;

}
