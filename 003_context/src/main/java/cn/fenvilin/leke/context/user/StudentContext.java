/*
 * Role context for students: typed to Student, reporting the STUDENT role id, with one shared
 * instance.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.user.Student;

public class StudentContext extends AbstractUserContext<Student> {

    public static final StudentContext student = new StudentContext();

    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.STUDENT;
    }
}
