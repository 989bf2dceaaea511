/*
 * Holds three student counts as a serializable value object. Nothing here computes or checks them,
 * so allStuNum need not equal gadStuNum plus unGadStuNum unless the caller makes it so.
 */
package cn.fenvilin.leke.remote.model.tesol;

import java.io.Serializable;

public class StatisticsRemote implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer allStuNum;
	
	private Integer gadStuNum;
	
	private Integer unGadStuNum;

	public Integer getAllStuNum() {
		return allStuNum;
	}

	public void setAllStuNum(Integer allStuNum) {
		this.allStuNum = allStuNum;
	}

	public Integer getGadStuNum() {
		return gadStuNum;
	}

	public void setGadStuNum(Integer gadStuNum) {
		this.gadStuNum = gadStuNum;
	}

	public Integer getUnGadStuNum() {
		return unGadStuNum;
	}

	public void setUnGadStuNum(Integer unGadStuNum) {
		this.unGadStuNum = unGadStuNum;
	}
	
	
}
