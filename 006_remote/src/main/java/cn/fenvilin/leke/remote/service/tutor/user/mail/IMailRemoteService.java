/*
 * Declares a mail send call and a per-user check on whether sending is allowed.
 */
package cn.fenvilin.leke.remote.service.tutor.user.mail;

import cn.fenvilin.leke.remote.model.tukor.MailRemote;

public interface IMailRemoteService {

    /**
     * 帮助中心->发送信息
     */
    void send(MailRemote remote);

    /**
     * 判断是否可以发送信息
     * @param userId
     * @return
     */
    Boolean isSendMail(Long userId);


}
