/*
 * Logs a user out by reading the ticket cookie and clearing every cookie the request sent. It then
 * deletes the cache session and the online-user entry for that ticket's user.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LogoutPostProcessor {
    public static void logout(HttpServletRequest request, HttpServletResponse response) {
        try {
            Cookie[] cookies = request.getCookies();
            String ticket = null;
            if (CollectionUtils.isNotEmpty(cookies)) {
                for (int i = 0; i < cookies.length; i++) {
                    if (CasCsts.SESSION.TICKET.equals(cookies[i].getName())) {
                        // If the ticket cookie appears more than once, the last one wins.
                        ticket = cookies[i].getValue();
                    }

                }
            }
            //清除cookies
            MultiDomainCookiesHandler.removeAllCookies(request, response);
            //清除session
            if (ticket != null) {
                SessionManager.removeSession(ticket);
                //在线用户列表删除登出用户的信息
                OnlineUserHandler.delete(TicketUtils.getUserId(ticket));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so logout never throws to its caller; the
            // steps after the failure are skipped.
            e.printStackTrace();
        }
    }

}
