package cn.fenvilin.leke.core.business.notice;

import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.notice.model.SmsMessage;
import cn.fenvilin.leke.stubs.notice.NoticeListener;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

/**
 * NoticeHelper's SMS through smsMessageSender and RabbitMQ to the notice stand-in's listener.
 */
public class NoticeHelperTest extends BusinessTestSupport {

	@Test
	public void smsReachesTheNoticeSystem() throws Exception {
		SmsMessage sms = new SmsMessage();
		sms.setPhones(Arrays.asList("13800000101"));
		// A random UUID makes the content unique, so an older message in the outbox cannot satisfy
		// the check.
		sms.setContent("作业已布置 " + UUID.randomUUID());
		NoticeHelper.send(sms);

		String delivered = "sms 13800000101: " + sms.getContent();
		// Delivery is asynchronous, so the loop polls up to 100 × 50 ms, about 5 s.
		for (int i = 0; i < 100 && !NoticeListener.outbox().contains(delivered); i++) {
			Thread.sleep(50);
		}
		assertTrue(NoticeListener.outbox().toString(), NoticeListener.outbox().contains(delivered));
	}
}
