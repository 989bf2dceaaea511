/*
 * Empty constant interface; it declares no members for implementers to inherit.
 */
package cn.fenvilin.leke.context.user.cst;

public interface ClassCst {

}
