/*
 * Serializable type that declares only its serialVersionUID, so it carries no data.
 */
package cn.fenvilin.leke.model.microcourse;

import java.io.Serializable;

/**
 * 微课随机选取条件
 */
public class MicrocourseSelectQuery implements Serializable {

	private static final long serialVersionUID = -2476127680059681260L;
}
