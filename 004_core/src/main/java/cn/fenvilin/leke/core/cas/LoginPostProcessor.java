/*
 * Writes login cookies and replies to login requests. The ticket and nickname cookies get a 15-day
 * lifetime when the request carries a non-blank remember parameter, and the short overload's
 * expiry otherwise. All cookie work is delegated to MultiDomainCookiesHandler. asynResponse sends
 * the JSON result either wrapped in a JSONP callback or as it is.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.framework.web.JsonResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginPostProcessor {

    /**
     * 设置cookies
     *
     * @param name  cookie的name
     * @param value cookie的value
     */
    public static void addCookies(HttpServletRequest request, HttpServletResponse response, String name, String value) {
        // Passes -1 as the expiry, unlike the overload below, which takes a count of seconds.
        MultiDomainCookiesHandler.addCookies(request, response, name, value, -1);
    }

    /**
     * 设置cookies
     *
     * @param name   cookie的name
     * @param value  cookie的value
     * @param expiry 有效时间,单位是秒
     */
    public static void addCookies(HttpServletRequest request, HttpServletResponse response, String name, String value, int expiry) {
        MultiDomainCookiesHandler.addCookies(request, response, name, value, expiry);
    }

    public static void addCookiesForTicket(HttpServletRequest request, HttpServletResponse response, String ticket) {
        String remember = StringUtils.trim(request.getParameter("remember"));
        if (StringUtils.isNotEmpty(remember)) {
            // SESSION_EXPIREDTIME_1MONTH is 1,296,000 seconds (15 days); any non-blank value of
            // remember, such as "0", selects it.
            LoginPostProcessor.addCookies(request, response, CasCsts.SESSION.TICKET, ticket, CasCsts.SESSION.SESSION_EXPIREDTIME_1MONTH);
        } else {
            LoginPostProcessor.addCookies(request, response, CasCsts.SESSION.TICKET, ticket);
        }
    }

    public static void addCookiesForNick(HttpServletRequest request, HttpServletResponse response, String nk) {
        String remember = StringUtils.trim(request.getParameter("remember"));
        String _nk_ = null;
        // Rejected before any cookie is written, so no nickname cookie is set for an empty name.
        if (StringUtils.isEmpty(nk)) {
            throw new IllegalArgumentException("用户姓名不能为空！");
        }

        try {
            // URL-encodes the name so non-ASCII names fit in a cookie value: "张三" becomes
            // "%E5%BC%A0%E4%B8%89", and spaces become "+". Every JVM must support UTF-8, so the
            // empty catch is not reached in practice.
            _nk_ = URLEncoder.encode(nk, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        if (StringUtils.isNotEmpty(remember)) {
            LoginPostProcessor.addCookies(request, response, CasCsts.SESSION.NICK, _nk_, CasCsts.SESSION.SESSION_EXPIREDTIME_1MONTH);
        } else {
            LoginPostProcessor.addCookies(request, response, CasCsts.SESSION.NICK, _nk_);
        }
    }

    /**
     * 删除cookies
     *
     * @param name cookie的name
     */
    public static void removeCookies(HttpServletRequest request, HttpServletResponse response, String name) {
        MultiDomainCookiesHandler.removeCookies(request, response, name);
    }


    public static void asynResponse(HttpServletRequest request, HttpServletResponse response, JsonResult jsonResult) {
        String jsoncallback = StringUtils.trim(request.getParameter("jsoncallback"));
        // 回调名只允许标识符字符，防止脚本注入
        if (StringUtils.isNotEmpty(jsoncallback) && jsoncallback.matches("[\\w.$]+")) {
            // For jsoncallback "cb.done" the body is cb.done({...}); a missing or non-matching
            // name falls back to plain JSON.
            String result = jsoncallback + "(" + JsonUtils.toJSON(jsonResult) + ")";
            MobileResponseUtils.response(response, result);
        } else {
            MobileResponseUtils.response(response, jsonResult);
        }
    }


}
