/*
 * Finds the ticket of a request and converts between user IDs and tickets through TicketEncrypt.
 * The request lookup checks the thread-local resource, then the ticket cookie, then the request
 * parameter. It returns the first non-empty value, or else the parameter, which may be null.
 */
package cn.fenvilin.leke.core.cas.utils;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.TicketEncrypt;

import java.net.URLDecoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/** ticket命令空间工具类
 * @ClassName: TicketUtils
 * @Description: ticket命令空间工具类
 */
public class TicketUtils {
    /**
     * 获取ticket值
     * @param request 请求对象
     * @return ticket值
     */
    public static String getTicket(HttpServletRequest request) {
        String ticket = null;
        //从线程变量中获取
        ticket = (String) ThreadLocalHolder.getResource("ticket");
        if (StringUtils.isNotEmpty(ticket)) {
            return ticket;
        }
        //从Cookie中获取
        ticket = CookieUtils.getValue(request, "ticket");
        // Cookie values are URL-decoded with URLDecoder's platform-default charset; thread-local
        // and parameter values are returned as they are.
        if (StringUtils.isNotEmpty(ticket)) {
            //Cookie中的值需要url decode
            return URLDecoder.decode(ticket);
        }
        //从参数中获取
        ticket = request.getParameter("ticket");
        return ticket;
    }

    /**
     * 根据用户ID生成ticket值
     * @param userId 用户ID
     * @return ticket值
     */
    public static String getTicket(String userId){
        return TicketEncrypt.encode(userId);
    }


    /**
     * 根据ticket获取用户ID
     * @param ticket
     * @return 用户ID
     */
    public static String getUserId(String ticket){
        // Throws IllegalArgumentException for an empty or malformed ticket.
        return TicketEncrypt.decode(ticket);
    }

    /**
     * 获取JSESSIONID
     * @param request 请求对象
     * @return jsessionId
     */
    public static String getJsessionId(HttpServletRequest request) {
        Cookie[] cookies = request.getCookies();
        Cookie cookie = null;
        for (int ii = 0; cookies != null && ii < cookies.length; ii++) {
            // The cookie name matches case-insensitively and the first match wins; null entries in
            // the array are skipped.
            if (cookies[ii] != null && "jsessionid".equalsIgnoreCase(cookies[ii].getName()))
            {
                cookie = cookies[ii];
                break;
            }
        }
        if (cookie != null) {
            return cookie.getValue();
        }
        // Without such a cookie, the jsessionid parameter is returned, which may be null.
        return request.getParameter("jsessionid");
    }
}
