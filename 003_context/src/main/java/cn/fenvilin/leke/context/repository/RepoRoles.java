/*
 * Classifies role ids for resource sharing. Membership in one of two fixed sets of RoleCst ids
 * decides whether a role shares to the school or to the platform by default. A single comparison
 * recognises the teacher role.
 */
package cn.fenvilin.leke.context.repository;

import cn.fenvilin.leke.context.user.cst.RoleCst;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RepoRoles {

    /**
     * 校内资源共享的默认角色（校级）
     */
    private static Set<Long> DFT_SCHOOL_ROLES
            = new HashSet<>(Arrays.asList(RoleCst.PROVOST,
                    RoleCst.PRESIDENT, RoleCst.SCHOOL_RESEARCHER));

    /**
     * 平台资源共享的默认角色
     */
    private static Set<Long> DFT_LEKE_ROLES
            = new HashSet<>(Arrays.asList(RoleCst.INPUTER, RoleCst.CHECKER,
                    RoleCst.RESEARCHER, RoleCst.QUESTION_ADMIN));

    public static boolean isDefaultShareSchool(Long roleId) {
        return DFT_SCHOOL_ROLES.contains(roleId);
    }

    public static boolean isDefaultSharePlatform(Long roleId) {
        return DFT_LEKE_ROLES.contains(roleId);
    }

    public static boolean isTeacher(Long roleId) {
        // Comparing from the constant side makes a null roleId return false.
        return RoleCst.TEACHER.equals(roleId);
    }
}
