/*
 * Decides whether a logged-in web user may reach the requested path by matching the path against a
 * comma-separated list of Ant-style URL patterns. The list starts with the "role.<currentRoleId>"
 * property. Teachers extend it with the provost patterns when their school nature is 3, and
 * otherwise with the paths of their back-office menus. It reads "validate.type", "user.pojo" and
 * "accessPathInfo" from the chain properties, so earlier steps must have set them. Only TYPE_LOGIN
 * is checked; every other type passes.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.PropertiesUtils;
import cn.fenvilin.leke.context.base.MenuContext;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.core.cas.ValidationCst;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.model.user.MenuDO;
import cn.fenvilin.leke.model.user.User;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.AntPathMatcher;

public class ResourcePriviledgeChain extends DefaultChain
{
	
	@Override
	protected boolean filter(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> chainProperties) throws Exception
	{
		if (((Integer) chainProperties.get("validate.type")).intValue() == ValidationCst.TYPE_LOGIN)
		{
			PropertiesUtils prop = SpringContextHolder.getBean(PropertiesUtils.class);
			User user = (User) chainProperties.get("user.pojo");
			// A missing property yields an empty string, so a role with no configuration and no
			// extra paths is refused.
			String urlPriviledge = prop.getProperty("role." + user.getCurrentRole().getId(), "");
			//如果是教师，需要查询权限配置
			if(RoleCst.TEACHER.equals(user.getCurrentRole().getId()))
			{
				School school = user.getCurrentSchool();
				//如果是教务管理员，则查询教务管理员配置的权限
				if(school != null && school.getSchoolNature() != null && school.getSchoolNature() == 3)
				{
					String provostPriviledge = prop.getProperty("role." + RoleCst.PROVOST);
					if (StringUtils.isNotBlank(provostPriviledge))
					{
						urlPriviledge += "," + provostPriviledge;
					}
				}
				else
				{
					//查询后台菜单
					String menuUrls = queryMenu(request,chainProperties,user.getId());
					if(StringUtils.isNotEmpty(menuUrls))
					{
						urlPriviledge += menuUrls;	
					}
				}
				
			}
			
			if (StringUtils.isNotEmpty(urlPriviledge))
			{
				String urls[] = urlPriviledge.split(",");
				AntPathMatcher matcher = new AntPathMatcher();
				String accessPathInfo = (String) chainProperties.get("accessPathInfo");
				for (String url : urls)
				{
					// The first pattern that matches the path grants access; if none matches,
					// control falls through to the 403.
					if (matcher.match(url, accessPathInfo))
					{
						return true;
					}
				}
			}
			// Records the status in chainProperties for the caller to use, and false stops the
			// chain.
			chainProperties.put("status.code", HttpServletResponse.SC_FORBIDDEN);
			return false;
		}
		if (((Integer) chainProperties.get("validate.type")).intValue() == ValidationCst.TYPE_AUTH)
		{
			return true;
		}
		return true;
	}

	/**
	 * Builds a string of ",path" entries from the user's menus and, as a side effect, stores the
	 * menu list under "user.menu" for the navigation data. It returns an empty string when there
	 * are no menus, and in that case "user.menu" is not set.
	 */
	private String queryMenu(HttpServletRequest request, Map<String, Object> chainProperties,Long userId)
	{
		List<MenuDO> menus = MenuContext.queryMenuByUserId(userId);
        //将菜单列表转换成url列表
		StringBuilder menuUrlSB = new StringBuilder();
		if(CollectionUtils.isNotEmpty(menus))
		{
			//需去除域名
			String serverName = UrlUtils.getServerName(request.getServletContext(), "mainDomain");
			for(MenuDO menuDO : menus)
			{
				String menuUrl = menuDO.getUrl();
		        if(StringUtils.isNotEmpty(menuUrl))
		        {
		        	int serverIndex = menuUrl.indexOf(serverName);
		        	// 不含域名的url原样加入
		        	String path = serverIndex >= 0 ? menuUrl.substring(serverIndex + serverName.length()) : menuUrl;
		        	menuUrlSB.append("," + path);
		        }
			}
			//放到所有权限列表中，为前端左侧导航菜单提供数据
        	chainProperties.put("user.menu", menus);
		}
		return menuUrlSB.toString();
	}

}
