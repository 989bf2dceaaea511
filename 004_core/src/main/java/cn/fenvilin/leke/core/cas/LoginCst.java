/*
 * String and number constants for the login flow: request parameter and attribute names, page
 * templates, lookup prefixes and cookie names. The interface extends the shared BaseLoginCst set.
 */
package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.framework.spring.BaseLoginCst;

/**
 * Fields of an interface are implicitly public static final, so they are reached as
 * CasCsts.LOGIN.NAME or used directly by implementing classes.
 */
public interface LoginCst extends BaseLoginCst {
    /**
     * 接口调用客户端方式
     */
    String DEVICE_CLIENT = "c";

    /**
     * 登录成功跳转页
     */
    String SERVICE = "service";

    /**
     * 二级域名
     */
    String SECOND_DOMAIN = "secondDomain";
    /**
     * 二级域名cookie前缀
     */
    String SECOND_DOMAIN_PREFIX = "secondDomainPrefix";

    /**
     * CasCsts.LOGIN is the holder field of type LoginCst, while this LOGIN is a string, so the
     * string is reached as CasCsts.LOGIN.LOGIN.
     */
    String LOGIN = "login";
    String LOGOUT = "logout";

    String CHANG_ROLE = "changeRole";

    /**
     * cas server 服务名
     */
    String CAS_SERVER_NAME = "casServerName";

    /**
     * tesol server 服务名
     */
    String TESOL_SERVER_NAME = "tesolServerName";
    /**
     * 网校标识
     */
    Long STRONG_NETSCHOOL_IDENTITY = -1L;

    /**
     * 忘记用户名,忘记密码,注册 跳转地址标识
     */
    String ACCESS_PATH_INFO = "accessPathInfo";

    /**
     * 扩展处理前缀名
     */
    String LOGIN_POST_PROCESSOR_PREFIX = "login_post_processor_";
    /**
     * 扩展处理前缀名
     */
    String LOGIN_HANDLER_PREFIX = "login_handler_";

    /**
     * 初始密码的AES加密值
     */
    String INIT_PASSWORD = "4QwoTPm4Whk+TeKD8n+WUe==";

    /**
     * 跳转到登录页模板
     */
    String LOGIN_PAGE = "/pages/login.jsp";
    /**
     * 跳转到二级域名登录页模板
     */
    String SECOND_DOMAIN_LOGIN_PAGE = "/pages/login2.jsp";

    /**
     * 验证码前缀
     */
    String AUTH_CODE_PREFIX = "authcode_";

    String COOKIE_ERROR_CODE="l_e_c";

    String MAIN_DOMAIN = "mainDomain";
    String CAS_DOMAIN = "casDomain";

    String IFRAME="i";


}
