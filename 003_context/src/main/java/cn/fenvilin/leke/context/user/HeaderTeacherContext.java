/*
 * Role context for head teachers: typed to HeaderTeacher, reporting the TEACHER_HEADER role id,
 * and exposed through one shared static instance.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.user.HeaderTeacher;

public class HeaderTeacherContext extends AbstractUserContext<HeaderTeacher> {

    public static final HeaderTeacherContext headerTeacher = new HeaderTeacherContext();


    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.TEACHER_HEADER;
    }

}
