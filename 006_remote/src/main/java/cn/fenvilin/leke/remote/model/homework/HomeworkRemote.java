/*
 * Serializable type whose only member is its serialVersionUID; it carries no data.
 */
package cn.fenvilin.leke.remote.model.homework;

import java.io.Serializable;

/**
 * 作业
 */
public class HomeworkRemote implements Serializable {

	private static final long serialVersionUID = -4203807633198984897L;

}
