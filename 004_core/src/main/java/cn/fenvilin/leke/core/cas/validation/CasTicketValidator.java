/*
 * Treats a ticket as valid only when it is non-empty and SessionManager.exists returns
 * Boolean.TRUE; a false or null answer counts as invalid.
 */
package cn.fenvilin.leke.core.cas.validation;

import cn.fenvilin.leke.core.Session.SessionManager;

import org.apache.commons.lang.StringUtils;

/** 票据验证器
 * @ClassName: CasTicketValidator
 */
public class CasTicketValidator implements TicketValidator {

    /**
     * session是否有效，true有效，false则无效
     */
    @Override
    public boolean validate(String ticket) {
        if (StringUtils.isEmpty(ticket)) {
            return false;
        }
        if (Boolean.TRUE.equals(SessionManager.exists(ticket))) {
            return true;
        }
        return false;
    }


}
