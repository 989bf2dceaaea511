package cn.fenvilin.leke.core.business.notice;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.mq.MessageSender;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.notice.model.LetterMessage;
import cn.fenvilin.leke.notice.model.MailMessage;
import cn.fenvilin.leke.notice.model.Message;
import cn.fenvilin.leke.notice.model.SmsMessage;
import cn.fenvilin.leke.notice.model.todo.TodoEvent;

import java.util.List;

/**
 * 消息发送辅助类
 */
public class NoticeHelper {

    /**
     * These lookups run once, when the class is first loaded, so the Spring context must already
     * be ready by then.
     */
    private static MessageSender smsMessageSender = SpringContextHolder.getBean("smsMessageSender");
    private static MessageSender mailMessageSender = SpringContextHolder.getBean("mailMessageSender");
    private static MessageSender letterMessageSender = SpringContextHolder.getBean("letterMessageSender");
    private static MessageSender todoMessageSender = SpringContextHolder.getBean("todoMessageSender");

    /**
     * 发送一般消息
     * @param message
    */
    public static void send(Message message) {
        if (message instanceof SmsMessage) {
            smsMessageSender.send(message);
        } else if (message instanceof MailMessage) {
            mailMessageSender.send(message);
        } else if (message instanceof LetterMessage) {
            letterMessageSender.send(message);
        } else {
            // A null message also lands here, because instanceof is false for null.
            throw new LekeRuntimeException("不支持的消息类型");
        }
    }

    /**
     * 发送待办信息
     * @param event
    */
    public static void todo(TodoEvent event) {
        // 校验
        Validation.isTrue(event != null, "待办消息不能为空");
        event.validate();

        // 发送
        todoMessageSender.send(event);
    }

    /**
     * 发送待办信息
     * @param events
     */
    public static void todo(List<TodoEvent> events) {
        // A null list throws. An event that fails validation stops the loop, and the events before
        // it have already been sent.
        for (TodoEvent e : events) {
            todo(e);
        }
    }

}
