/*
 * Serializable value pairing a school league's id with its name, exposed through plain getters and
 * setters with no checks, so either field may stay null.
 */
package cn.fenvilin.leke.model.user.league;

import java.io.Serializable;

/**
 * 学校联盟
 */
public class League implements Serializable {

	private static final long serialVersionUID = -1290006325707670534L;

	// 联盟id
	private Long leagueId;
	// 联盟名称
	private String leagueName;

	public Long getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(Long leagueId) {
		this.leagueId = leagueId;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}
}
