/*
 * Declares four shared context constants for user, role, grade and class; each is an implicitly
 * public static final field set to null.
 */
package cn.fenvilin.leke.context;

import cn.fenvilin.leke.context.user.cst.ClassCst;
import cn.fenvilin.leke.context.user.cst.GradeCst;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.base.UserCst;

/**
 * 上下文变量
 */
public interface ContextCsts {

    UserCst USER = null;
    RoleCst ROLE = null;
    GradeCst GRADE = null;
    ClassCst CLASS = null;

}
