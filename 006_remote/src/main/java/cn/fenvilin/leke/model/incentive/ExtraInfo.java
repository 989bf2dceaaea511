/*
 * Serializable holder for one user's incentive figures: a user id, two integer values and a list
 * of medal strings, each stored and read through plain accessors.
 */
package cn.fenvilin.leke.model.incentive;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的激励信息（乐豆、等级、勋章）
 */
public class ExtraInfo implements Serializable {

	private static final long serialVersionUID = -7875612731131671452L;

	// 用户id
	private Long userId;
	// 乐豆数
	private Integer lekeVal;
	// 等级值
	private Integer levelVal;
	// 勋章列表
	private List<String> medalList;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getLekeVal() {
		return lekeVal;
	}

	public void setLekeVal(Integer lekeVal) {
		this.lekeVal = lekeVal;
	}

	public Integer getLevelVal() {
		return levelVal;
	}

	public void setLevelVal(Integer levelVal) {
		this.levelVal = levelVal;
	}

	/**
	 * Returns the stored list itself, so any change the caller makes to it changes this object's
	 * state.
	 */
	public List<String> getMedalList() {
		return medalList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setMedalList(List<String> medalList) {
		this.medalList = medalList;
	}
}
