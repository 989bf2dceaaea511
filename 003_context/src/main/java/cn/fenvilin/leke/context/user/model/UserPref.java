/*
 * Pairs a user's data authority with the default preference derived from it. The from method
 * computes that preference once, so a later setSchoolStages or setAuthority call leaves the stored
 * preference as it was.
 */
package cn.fenvilin.leke.context.user.model;

import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;

import java.util.List;

public class UserPref{

    private UserDataAuthority authority;

    private UserDataPreference preference;

    public static final UserPref from(List<SchoolStageRemote> schoolStages){
        UserDataAuthority authority = new UserDataAuthority(schoolStages);
        UserPref result = new UserPref();
        result.setAuthority(authority);
        // The preference reflects the list order at this moment; stage order decides which ids
        // become defaults.
        result.setPreference(authority.preference());
        return result;
    }

    public UserDataAuthority getAuthority() {
        return authority;
    }

    public void setAuthority(UserDataAuthority authority) {
        this.authority = authority;
    }

    public UserDataPreference getPreference() {
        return preference;
    }

    public void setPreference(UserDataPreference preference) {
        this.preference = preference;
    }
}
