/*
 * Serializable class with no fields beyond its serialVersionUID.
 */
package cn.fenvilin.leke.beike.model;

import java.io.Serializable;

/**
 * 微课文件
 */
public class MicrocourseFile implements Serializable {

	private static final long serialVersionUID = -7031752891226886724L;

}
