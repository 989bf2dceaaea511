/*
 * Holds two nullable Integer counters, views and sales. A new instance has both null, so readers
 * must check them before unboxing.
 */
package cn.fenvilin.leke.course.model;

import java.io.Serializable;

/**
 * 课程的浏览与销售计数
 */
public class CourseSale implements Serializable {

	private static final long serialVersionUID = -2398902271224947162L;

	// 浏览次数
	private Integer pv;
	// 销量
	private Integer saleNum;

	public Integer getPv() {
		return pv;
	}

	public void setPv(Integer pv) {
		this.pv = pv;
	}

	public Integer getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(Integer saleNum) {
		this.saleNum = saleNum;
	}
}
