package cn.fenvilin.leke.core.mq.rabbit;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps what it receives; "fail" and runtime exceptions as messages make the handling fail.
 */
public class SampleListener extends AbstractRabbitMQListener {

	final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

	@Override
	public void handleMessage(Object object) throws Exception {
		if (object instanceof RuntimeException) {
			throw (RuntimeException) object;
		}
		if ("fail".equals(object)) {
			throw new IllegalStateException("boom");
		}
		received.add(object);
	}

}
