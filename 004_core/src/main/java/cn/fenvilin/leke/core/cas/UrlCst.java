package cn.fenvilin.leke.core.cas;

import cn.fenvilin.leke.framework.spring.BaseUrlCst;

/** 认证授权相关常量
 * @ClassName: UrlCst
 * @Description: 认证授权相关常量
 */
public interface UrlCst extends BaseUrlCst {

    /** 认证地址 */
    String AUTH_URL = "/auth/**";

    /** web接口地址 */
    String W_API_URL = "/api/w/**";

    /** app接口地址 */
    String N_API_URL = "/api/n/**";

    /** 对外接口地址 */
    String OPEN_API_URL = "/api/o/**";

    /** 认证地址 */
    String AUTH_URL_M = "/auth/m/**";

    /** 认证地址 */
    String AUTH_URL_HD = "/auth/hd/**";

    /**
     * 浏览器中判断的参数名
     */
    String SPM = "spm";

}
