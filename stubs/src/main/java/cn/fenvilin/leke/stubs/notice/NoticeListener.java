// Stand-in for the notice system that receives NoticeHelper's messages.
package cn.fenvilin.leke.stubs.notice;

import cn.fenvilin.leke.core.mq.rabbit.AbstractRabbitMQListener;
import cn.fenvilin.leke.notice.model.LetterMessage;
import cn.fenvilin.leke.notice.model.MailMessage;
import cn.fenvilin.leke.notice.model.SmsMessage;
import cn.fenvilin.leke.notice.model.todo.TodoEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the notice system that receives NoticeHelper's messages (SMS, mail, letter and to-do,
 * sent by the webapp's smsMessageSender, mailMessageSender, letterMessageSender and todoMessageSender):
 * a listener on the project's own AbstractRabbitMQListener, on the queues bound to the notice exchange
 * (spring/notice.xml). It delivers each message to an in-memory outbox, one line per recipient ("sms
 * &lt;phone&gt;: &lt;content&gt;", "mail &lt;address&gt;: ..", "letter &lt;userId&gt;: ..", "todo &lt;userId&gt;: ..")
 * and logs it; nothing leaves the machine. The outbox keeps the latest OUTBOX_SIZE lines.
 */
public class NoticeListener extends AbstractRabbitMQListener {

	private static final Logger logger = LoggerFactory.getLogger(NoticeListener.class);

	static final int OUTBOX_SIZE = 1000;

	private static final Deque<String> OUTBOX = new ConcurrentLinkedDeque<>();

	@Override
	public void handleMessage(Object object) {
		if (object instanceof SmsMessage) {
			SmsMessage sms = (SmsMessage) object;
			deliver("sms", sms.getPhones(), sms.getContent());
		} else if (object instanceof MailMessage) {
			MailMessage mail = (MailMessage) object;
			deliver("mail", mail.getEmails(), mail.getSubject() + " - " + mail.getContent());
		} else if (object instanceof LetterMessage) {
			LetterMessage letter = (LetterMessage) object;
			deliver("letter", letter.getUserIds(), letter.getTitle() + " - " + letter.getContent());
		} else if (object instanceof TodoEvent) {
			TodoEvent todo = (TodoEvent) object;
			deliver("todo", todo.getUserIds(), todo.getBizType() + " " + todo.getBizId());
		} else {
			logger.warn("Not a notice, dropped: {}", object);
		}
	}

	private static void deliver(String channel, Collection<?> recipients, String text) {
		for (Object to : recipients == null ? Collections.emptyList() : recipients) {
			String line = channel + " " + to + ": " + text;
			logger.info("Notice delivered: {}", line);
			OUTBOX.addLast(line);
			if (OUTBOX.size() > OUTBOX_SIZE) {
				OUTBOX.pollFirst();
			}
		}
	}

	/**
	 * The delivered lines, oldest first.
	 */
	public static List<String> outbox() {
		return new ArrayList<>(OUTBOX);
	}
}
