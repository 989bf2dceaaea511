/*
 * Publishes the session user's profile, current role, menus and school as request attributes so
 * later request handling can read them, and always lets the request continue. It reads "user.pojo"
 * and "user.menu" from the shared chain properties, so it relies on earlier chain steps having put
 * them there. Without a user it exposes only the ticket and a user id parsed from it. Requests on
 * the Tesol path get their school, and for most users their role, overwritten, and the UI locale
 * is forced to US English.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.context.incentive.UserExtraContext;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.incentive.ExtraInfo;
import cn.fenvilin.leke.model.user.User;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.LocaleResolver;

public class DataStoreInRequestScopeChain extends DefaultChain
{

	@Override
	protected boolean filter(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> chainProperties) throws Exception
	{
		User user = (User) chainProperties.get("user.pojo");
		if (user != null)
		{
			// 存入request变量
			request.setAttribute("ticket", TicketUtils.getTicket(request));
			request.setAttribute("userId", user.getId());
			request.setAttribute("currentLoginName", user.getLoginName());
			request.setAttribute("currentNick", user.getNick());
			request.setAttribute("currentUserName", user.getUserName());
			request.setAttribute("currentEnglishName", user.getEnglishName());
			request.setAttribute("currentPhoto", user.getPhoto());
			request.setAttribute("currentSex", user.getSex());
			request.setAttribute("currentIsLearnCenter", user.getIsLearnCenter());
			// 当前角色
			Long currentRoleId = user.getCurrentRole().getId();
			request.setAttribute("currentRoleId", currentRoleId);
			request.setAttribute("currentRoleName", user.getCurrentRole().getName());
			// 权限
			request.setAttribute("currentMenus", chainProperties.get("user.menu"));
			// 当前学校
			if (user.getCurrentSchool() != null)
			{
				request.setAttribute("secondDomain", user.getCurrentSchool().getSeconddomain());
				request.setAttribute("currentSchoolId", user.getCurrentSchool().getId());
				request.setAttribute("currentSchoolName", user.getCurrentSchool().getName());
				request.setAttribute("currentSchoolNature", user.getCurrentSchool().getSchoolNature());
			}
			// 如果是学生或教师，则额外处理其私有信息
			ExtraInfo extraInfo = UserExtraContext.getUserExtraInfoByUserId(user.getId());
			if (RoleCst.STUDENT.equals(currentRoleId) || RoleCst.TEACHER.equals(currentRoleId))
			{
				request.setAttribute("userExtraInfo", extraInfo);
			}
			// 针对TESOL用户的特殊处理
			if (UrlUtils.isAccessTesol(request))
			{
				// These overwrite the school attributes set above, so this block must stay after
				// the school block; for example, a user of school 7 on a Tesol URL ends up with
				// currentSchoolId -2 and currentSchoolName Tesol.
				request.setAttribute("currentSchoolId", -2L);
				request.setAttribute("currentSchoolName", "Tesol");
				// 不是TESOL用户的话，统一处理成学生
				if (!isTesolUser(user))
				{
					request.setAttribute("currentRoleId", RoleCst.STUDENT);
					request.setAttribute("currentRoleName", "学生");
				}
				else
				{
					if (CollectionUtils.isNotEmpty(user.getRoleSchoolList()))
					{
						request.setAttribute("roleSchoolList", user.getRoleSchoolList());
					}
				}
				// 设置TESOL的UI为美国英语
				LocaleResolver localeResolver = SpringContextHolder.getBean(LocaleResolver.class);
				localeResolver.setLocale(request, response, Locale.US);
			}
			else
			{
				if (CollectionUtils.isNotEmpty(user.getRoleSchoolList()))
				{
					request.setAttribute("roleSchoolList", user.getRoleSchoolList());
				}
			}
		}
		else
		{
			// No session user: the ticket is still exposed, and so is a userId parsed from it when
			// parsing succeeds.
			String ticket = TicketUtils.getTicket(request);
			if (StringUtils.isNotEmpty(ticket))
			{
				request.setAttribute("ticket", ticket);
				try
				{
					request.setAttribute("userId", TicketUtils.getUserId(ticket));
				}
				catch (Exception e)
				{
					// A ticket that cannot be parsed is only logged, which leaves userId unset
					// while the request still proceeds.
					logger.error("ticket error ." + e.getMessage(), e);
				}
			}
		}
		return true;
	}

	/**
	 * True only when a current school exists and its id equals -2, the same id written as
	 * currentSchoolId for Tesol requests above.
	 */
	private boolean isTesolUser(User user)
	{
		if (user.getCurrentSchool() != null)
		{
			if (user.getCurrentSchool().getId().equals(-2L))
			{
				return true;
			}
		}
		return false;
	}

}
