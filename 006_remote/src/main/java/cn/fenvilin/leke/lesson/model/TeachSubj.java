/*
 * Serializable, holding nothing but a serialVersionUID.
 */
package cn.fenvilin.leke.lesson.model;

import java.io.Serializable;

/**
 * 任教科目
 */
public class TeachSubj implements Serializable {

	private static final long serialVersionUID = 7916963135736706098L;

}
