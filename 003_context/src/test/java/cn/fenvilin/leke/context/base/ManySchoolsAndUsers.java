package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.user.UserBase;
import cn.fenvilin.leke.stubs.remote.user.SchoolRemoteService;
import cn.fenvilin.leke.stubs.remote.user.UserBaseRemoteService;

import java.util.ArrayList;
import java.util.List;

/**
 * The school and user stand-ins over their seed plus EXTRA generated records (ids from FIRST_ID),
 * so that loadAll, 1000 a page, reads more than one page.
 */
public class ManySchoolsAndUsers {

	static final int EXTRA = 1500;
	static final long FIRST_ID = 100000L;

	public static class Schools extends SchoolRemoteService {
		@Override
		protected List<School> schools() {
			List<School> schools = new ArrayList<>(super.schools());
			for (int i = 0; i < EXTRA; i++) {
				School school = new School();
				school.setId(FIRST_ID + i);
				school.setSeconddomain("s" + i + ".school.example");
				schools.add(school);
			}
			return schools;
		}
	}

	public static class Users extends UserBaseRemoteService {
		@Override
		protected List<UserBase> userBases() {
			List<UserBase> users = new ArrayList<>(super.userBases());
			for (int i = 0; i < EXTRA; i++) {
				UserBase user = new UserBase();
				user.setId(FIRST_ID + i);
				user.setLoginName("u" + i);
				users.add(user);
			}
			return users;
		}
	}
}
