package cn.fenvilin.leke.model.user.league;

import java.io.Serializable;

/**
 * 学校联盟
 */
public class League implements Serializable {

	private static final long serialVersionUID = -1290006325707670534L;
}
