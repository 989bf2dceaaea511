/*
 * Serializable type with nothing but a fixed version id declared.
 */
package cn.fenvilin.leke.model.rate;

import java.io.Serializable;

/**
 * 评分资源
 */
public class RateResource implements Serializable {

	private static final long serialVersionUID = -3722644396478620792L;
}
