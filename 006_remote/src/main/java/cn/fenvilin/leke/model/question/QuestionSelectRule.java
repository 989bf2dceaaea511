/*
 * Serializable type that declares no fields beyond its serialization version id.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 随机选题规则
 */
public class QuestionSelectRule implements Serializable {

	private static final long serialVersionUID = -7277810609890489197L;
}
