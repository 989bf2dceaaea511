/*
 * Opens a tracker connection on demand, building a new TrackerClient for each call.
 */
package cn.fenvilin.leke.core.dfs.support.fdfs.tracker;

import java.io.IOException;

import org.csource.fastdfs.TrackerClient;
import org.csource.fastdfs.TrackerServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * trakcer工厂
 *
 */
public class TrackerFactory {
	private static final Logger logger = LoggerFactory.getLogger(TrackerFactory.class);

	/**
	 * 获取tracker连接
	 * @return
	 * @throws IOException
	 */
	public static TrackerServer getTrackerServer() throws IOException {

		TrackerClient tracker = null;
		try {
			tracker = new TrackerClient();
			return tracker.getConnection();
		} catch (IOException e) {
			// The original exception is logged with its stack trace here because the IOException
			// thrown next carries neither its message nor its cause.
			logger.error(e.getMessage(), e);
			throw new IOException();
		}
	}
}
