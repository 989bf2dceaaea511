/*
 * Sends messages through the testSender bean and watches for two outcomes: SampleListener
 * receiving the object, or a failure report arriving on the leke.test.mle queue. Each test starts
 * with an empty report queue and an empty listener buffer, so receipts from earlier tests can't
 * satisfy later ones. The listener throws for the string fail and for any RuntimeException it is
 * given, which lets the tests drive both failure paths.
 */
package cn.fenvilin.leke.core.mq.rabbit;

import static org.junit.Assert.*;

import cn.fenvilin.leke.framework.exceptions.ValidateException;
import cn.fenvilin.leke.framework.mq.MessageSender;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class RabbitMQTest {

	@Autowired
	@Qualifier("testSender")
	private MessageSender sender;

	@Autowired
	private SampleListener listener;

	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Autowired
	private AmqpAdmin rabbitAdmin;

	@Before
	public void purge() {
		rabbitAdmin.purgeQueue("leke.test.mle", false);
		listener.received.clear();
	}

	@Test
	public void sentObjectReachesTheListener() throws Exception {
		HashMap<String, Object> message = new HashMap<String, Object>();
		message.put("userId", 42L);
		sender.send(message);
		// poll waits up to ten seconds for the listener; if nothing arrives it returns null and
		// the comparison fails.
		assertEquals(message, listener.received.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void failedMessageIsReportedThroughCommonMleSender() throws Exception {
		sender.send("fail");
		// The report is expected to name the queue the sender published to, hold the body
		// serialized with quotes, and include the handler's exception stack.
		Map<?, ?> report = (Map<?, ?>) rabbitTemplate.receiveAndConvert("leke.test.mle", 10000);
		assertNotNull(report);
		assertEquals("leke.test.core", report.get("queueName"));
		assertEquals("\"fail\"", report.get("messageBody"));
		assertEquals(String.class.getName(), report.get("messageClass"));
		assertTrue(((String) report.get("exceptionStack")).contains("boom"));
	}

	@Test
	public void infrastructureFailuresAreRethrown() throws Exception {
		for (RuntimeException e : new RuntimeException[] { new MessageQueueException("mq"),
				new MessageRequiredRepeatRunException("again") }) {
			try {
				// Called directly, not through the queue: these two exception types must leave
				// wrapHandleMessage as the same instance instead of being turned into a report.
				listener.wrapHandleMessage(e);
				fail();
			} catch (RuntimeException thrown) {
				assertSame(e, thrown);
			}
		}
	}

	@Test(expected = ValidateException.class)
	public void nullMessageIsRefused() {
		sender.send(null);
	}

}
