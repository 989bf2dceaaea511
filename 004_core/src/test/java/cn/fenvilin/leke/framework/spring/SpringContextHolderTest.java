/*
 * Uses the core-test.xml context to check two static helpers. SpringContextHolder.getBean with an
 * unknown name must throw Spring's NoSuchBeanDefinitionException, and ExceptionStatHandler.send
 * must publish a report of an exception that arrives on the leke.test.mle queue.
 */
package cn.fenvilin.leke.framework.spring;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class SpringContextHolderTest {

	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Autowired
	private AmqpAdmin rabbitAdmin;

	@Test(expected = NoSuchBeanDefinitionException.class)
	public void missingBeanIsReported() {
		SpringContextHolder.getBean("qb_NoSuchTemplate");
	}

	@Test
	public void exceptionIsReportedThroughCommonMleSender() {
		// The queue is emptied first so that an older report can't be read in place of this one.
		rabbitAdmin.purgeQueue("leke.test.mle", false);
		ExceptionStatHandler.send(new IllegalStateException("alarm"));
		// Waits up to ten seconds; the report carries the exception's class name and message.
		Map<?, ?> report = (Map<?, ?>) rabbitTemplate.receiveAndConvert("leke.test.mle", 10000);
		assertEquals(IllegalStateException.class.getName(), report.get("exceptionClass"));
		assertEquals("alarm", report.get("message"));
	}

}
