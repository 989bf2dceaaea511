// Stand-in for the outside login system (the CAS server whose <casServerName>/login.htm the sign-in gate
// sends users to): signs in a user of seed/users.json by login name and writes the session as that system does.
package cn.fenvilin.leke.stubs.signin;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.LoginCst;
import cn.fenvilin.leke.core.cas.LoginPostProcessor;
import cn.fenvilin.leke.core.cas.OnlineUserHandler;
import cn.fenvilin.leke.core.cas.SessionCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.HtmlUtils;

/**
 * GET shows the seed users to pick from; a request with loginName (GET or POST) signs that user in:
 * the user object (its role's class, with current role and school) goes into the Redis session
 * under "user.pojo", the user joins the online list, the ticket and nick cookies are set, and the
 * browser goes back to the service URL. device m or hd also writes that device's session.
 */
@WebServlet(name = "signInServlet", urlPatterns = "/login.htm")
public class SignInServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		doPost(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		String loginName = StringUtils.trim(request.getParameter("loginName"));
		String service = StringUtils.trim(request.getParameter(LoginCst.SERVICE));
		List<User> users = Seed.users();
		if (StringUtils.isEmpty(loginName)) {
			page(response, users, service, null);
			return;
		}
		User user = users.stream().filter(u -> loginName.equals(u.getLoginName())).findFirst().orElse(null);
		if (user == null) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			page(response, users, service, "没有该用户：" + loginName);
			return;
		}
		String userId = String.valueOf(user.getId());
		String ticket = TicketUtils.getTicket(userId);
		SessionManager.createSession(ticket, SessionCst.SESSION_ATTRIBUTE_USER_POJO, user);
		String device = request.getParameter("device");
		if ("m".equals(device)) {
			SessionManager.createMSession(ticket, SessionCst.SESSION_ATTRIBUTE_USER_POJO, user);
		} else if ("hd".equals(device)) {
			SessionManager.createHDSession(ticket, SessionCst.SESSION_ATTRIBUTE_USER_POJO, user);
		}
		OnlineUserHandler.add(userId, user.getUserName(), user.getCurrentSchool() == null ? null : user.getCurrentSchool().getId(),
				user.getCurrentSchool() == null ? null : user.getCurrentSchool().getName());
		LoginPostProcessor.addCookiesForTicket(request, response, ticket);
		LoginPostProcessor.addCookiesForNick(request, response, user.getNick());
		if (StringUtils.isNotEmpty(service)) {
			response.sendRedirect(service);
			return;
		}
		page(response, users, null, "已登录：" + user.getUserName() + "（" + loginName + "），ticket=" + ticket);
	}

	private void page(HttpServletResponse response, List<User> users, String service, String message) throws IOException {
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.println("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>登录</title></head><body>");
		out.println("<h3>登录（示例用户）</h3>");
		if (message != null) {
			out.println("<p>" + HtmlUtils.htmlEscape(message) + "</p>");
		}
		out.println("<form method=\"post\"><select name=\"loginName\">");
		for (User user : users) {
			String role = user.getCurrentRole() == null ? "" : user.getCurrentRole().getName();
			String school = user.getCurrentSchool() == null ? "" : " · " + user.getCurrentSchool().getName();
			out.println("<option value=\"" + HtmlUtils.htmlEscape(user.getLoginName()) + "\">"
					+ HtmlUtils.htmlEscape(user.getLoginName() + " · " + user.getUserName() + " · " + role + school) + "</option>");
		}
		out.println("</select>");
		if (StringUtils.isNotEmpty(service)) {
			out.println("<input type=\"hidden\" name=\"service\" value=\"" + HtmlUtils.htmlEscape(service) + "\">");
		}
		out.println("<label><input type=\"checkbox\" name=\"remember\" value=\"1\">记住我</label> <button type=\"submit\">登录</button></form>");
		out.println("</body></html>");
	}
}
