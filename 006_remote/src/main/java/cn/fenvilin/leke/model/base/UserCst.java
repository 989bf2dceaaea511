package cn.fenvilin.leke.model.base;

/**
 * 用户常量类
 * <p>
 * Declares no constants; implementing it adds nothing.
 */
public interface UserCst {

}
