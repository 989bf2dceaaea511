/*
 * Role context for parents, typed to Parent with the PARENT role id; findChildren returns the
 * student list held on the session-backed Parent object.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.user.Parent;
import cn.fenvilin.leke.model.user.Student;

import java.util.List;

public class ParentContext extends AbstractUserContext<Parent> {

    public static final ParentContext parent = new ParentContext();

    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.PARENT;
    }

    /**
     * 获取当前家长所有孩子信息
     *
     * @return
     */
    public List<Student> findChildren() {
        return get().getStudents();
    }

}
