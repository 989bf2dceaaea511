/*
 * Serializable base class with no fields; subclasses inherit only Serializable.
 */
package cn.fenvilin.leke.model;

import java.io.Serializable;

/**
 * 模型的公共父类；子类在其上追加自己的字段
 */
public class BaseModel implements Serializable {

	private static final long serialVersionUID = -6871409955078050195L;
}
