/*
 * Empty serializable type holding nothing but its fixed version id.
 */
package cn.fenvilin.leke.model.question;

import java.io.Serializable;

/**
 * 强化练习选题规则
 */
public class StrengThenSelectRule implements Serializable {

	private static final long serialVersionUID = 1659993130882513913L;
}
