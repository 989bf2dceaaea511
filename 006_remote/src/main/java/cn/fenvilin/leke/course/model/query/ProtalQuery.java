/*
 * Declares serialVersionUID and nothing else, so it holds no conditions.
 */
package cn.fenvilin.leke.course.model.query;

import java.io.Serializable;

/**
 * 门户课程查询条件
 */
public class ProtalQuery implements Serializable {

	private static final long serialVersionUID = 1828132923517975028L;

}
