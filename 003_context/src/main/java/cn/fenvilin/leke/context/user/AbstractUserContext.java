/*
 * Resolves the current request's user from per-thread resources: the stored "ticket" string keys a
 * session read of the "user.pojo" attribute, and the user id is parsed from that same ticket.
 */
package cn.fenvilin.leke.context.user;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.core.Session.SessionManager;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;

public abstract class AbstractUserContext<T> {

    /**
     * 提供特定角色标识
     *
     * @return
     */
    protected abstract Long getSpecificRoleId();

    public T get() {
        return ThreadLocalHolder.getResource("user.pojo", (String key) -> SessionManager.getAttribute(getTicket(), key));
    }

    public Long getUserId() {
        // Long.parseLong throws NumberFormatException when the id taken from the ticket is null or
        // not numeric.
        return Long.parseLong(TicketUtils.getUserId(getTicket()));
    }

    private String getTicket() {
        return (String) ThreadLocalHolder.getResource("ticket");
    }

}
