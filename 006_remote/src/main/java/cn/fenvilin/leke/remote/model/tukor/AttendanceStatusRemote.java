/*
 * Carries an attendance breakdown into three groups (imperfect, perfect and none), each as a count
 * and a percentage, plus a total count, as a serializable value object. Values come in either
 * through the full constructor or through the setters. Nothing here computes the percentages or
 * checks that they, or the counts, add up to the total.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

public class AttendanceStatusRemote implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Integer imperfectCount;
	private Integer imperfectPct;
	private Integer perfectCount;
	private Integer perfectPct;
	private Integer noneCount;
	private Integer nonePct;
	private Integer totalCount;
	
	public AttendanceStatusRemote() {
	}
	
	/**
	 * Arguments go in count-then-percentage pairs for imperfect, perfect and none, with the total
	 * last. Every parameter is an Integer, so a swapped pair still compiles and silently stores
	 * the wrong figures.
	 */
	public AttendanceStatusRemote(Integer imperfectCount, Integer imperfectPct, Integer perfectCount,
			Integer perfectPct, Integer noneCount, Integer nonePct, Integer totalCount) {
		this.imperfectCount = imperfectCount;
		this.imperfectPct = imperfectPct;
		this.perfectCount = perfectCount;
		this.perfectPct = perfectPct;
		this.noneCount = noneCount;
		this.nonePct = nonePct;
		this.totalCount = totalCount;
	}

	public Integer getImperfectCount() {
		return imperfectCount;
	}
	public void setImperfectCount(Integer imperfectCount) {
		this.imperfectCount = imperfectCount;
	}
	public Integer getImperfectPct() {
		return imperfectPct;
	}
	public void setImperfectPct(Integer imperfectPct) {
		this.imperfectPct = imperfectPct;
	}
	public Integer getPerfectCount() {
		return perfectCount;
	}
	public void setPerfectCount(Integer perfectCount) {
		this.perfectCount = perfectCount;
	}
	public Integer getPerfectPct() {
		return perfectPct;
	}
	public void setPerfectPct(Integer perfectPct) {
		this.perfectPct = perfectPct;
	}
	public Integer getNoneCount() {
		return noneCount;
	}
	public void setNoneCount(Integer noneCount) {
		this.noneCount = noneCount;
	}
	public Integer getNonePct() {
		return nonePct;
	}
	public void setNonePct(Integer nonePct) {
		this.nonePct = nonePct;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
