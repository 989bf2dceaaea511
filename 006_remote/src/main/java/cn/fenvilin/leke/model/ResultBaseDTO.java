/*
 * Declares type parameter T but no fields, so carries no result.
 */
package cn.fenvilin.leke.model;

import java.io.Serializable;

/**
 * 远程调用的结果包装，T 为结果数据的类型
 */
public class ResultBaseDTO<T> implements Serializable {

	private static final long serialVersionUID = 823737105510194112L;
}
