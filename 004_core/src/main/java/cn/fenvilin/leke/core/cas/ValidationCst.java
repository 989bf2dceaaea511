package cn.fenvilin.leke.core.cas;

/** 验证的常量
 * @ClassName: ValidationCst
 * @Description: 验证的常量
 */
public interface ValidationCst {
    /**
     * 请求属性
     */
    String STATUS_CODE = "status.code";
    String STATUS_MESSAGE = "status.message";

    /**
     * session属性
     */
    String TYPE = "validate.type";

    /**
     * 当前的验证类型
     */
    int TYPE_NONE = 0;

    /**
     * 只验证是否登录
     */
    int TYPE_IDENTITY = 1;

    /**
     * 既验证是否登录，也验证是否已激活
     */
    int TYPE_AUTH = 2;

    /**
     * 在SSO验证处只识别是否登录
     */
    int TYPE_LOGIN = 4;

    /**
     * 在SSO验证处只识别是否登录
     */
    int TYPE_LOGIN_M = 8;

    /**
     * 在SSO验证处只识别是否登录
     */
    int TYPE_LOGIN_HD = 16;
}
