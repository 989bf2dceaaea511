package cn.fenvilin.leke.core.cas.validation;

/** 认证接口
 * @ClassName: TicketValidator
 */
public interface TicketValidator {

    /**
     * 验证票据
     * @param ticket ticket值
     * @return true 已认证过了
     */
    boolean validate(String ticket);

}
