/*
 * Role context for researchers, typed to Researcher with the RESEARCHER role id; it exposes the
 * researcher's school-stage subjects, which UserPrefContext turns into a preference.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.model.base.SchoolStageSubject;
import cn.fenvilin.leke.model.user.Researcher;

import java.util.List;

public class ResearcherContext extends AbstractUserContext<Researcher> {

    public static final ResearcherContext researcher = new ResearcherContext();

    @Override
    protected Long getSpecificRoleId() {
        return RoleCst.RESEARCHER;
    }

    //--------------------------公开方法-----------------------

    public List<SchoolStageSubject> findSchoolStageSubjects() {
        // The Researcher is read from the session through get() and dereferenced directly.
        Researcher r = get();
        return r.getSchoolStageSubjects();
    }

}
