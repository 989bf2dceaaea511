/*
 * Role context for checkers, typed to Checker with the CHECKER role id; one shared static instance
 * serves every caller.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.base.GradeSubject;
import cn.fenvilin.leke.model.user.Checker;

import java.util.List;

public class CheckerContext extends AbstractUserContext<Checker> {

    public static final CheckerContext checker = new CheckerContext();

    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.CHECKER;
    }

    //--------------------------公开方法-----------------------

    public List<GradeSubject> findGradeSubjects() {
        // The Checker comes from the session through get(), and its grade subjects are returned as
        // stored.
        Checker c = get();
        return c.getGradeSubjects();
    }

}
