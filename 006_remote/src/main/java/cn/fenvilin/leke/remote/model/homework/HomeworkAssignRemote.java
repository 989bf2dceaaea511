/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.homework;

import java.io.Serializable;

/**
 * 作业布置
 */
public class HomeworkAssignRemote implements Serializable {

	private static final long serialVersionUID = 5323039971536215423L;

}
