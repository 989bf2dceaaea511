package cn.fenvilin.leke.core.dfs;

import cn.fenvilin.leke.stubs.fastdfs.FastDfsStub;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * One FastDFS stand-in for the whole test JVM, on free loopback ports, files under target/;
 * FileUtils reads its tracker address from the system properties set here on its first call.
 */
final class FastDfsStubs {

	private static FastDfsStub stub;

	private FastDfsStubs() {
	}

	static synchronized void start() throws IOException {
		if (stub != null) {
			return;
		}
		Properties settings = new Properties();
		settings.setProperty("fastdfs.stub.host", System.getProperty("fastdfs.stub.host", "127.0.0.1"));
		settings.setProperty("fastdfs.stub.tracker_port", "0");
		settings.setProperty("fastdfs.stub.storage_port", "0");
		settings.setProperty("fastdfs.stub.folder", new File("target/fastdfs").getAbsolutePath());
		stub = new FastDfsStub(settings);
		stub.start();
		System.setProperty("fastdfs.tracker_servers",
				settings.getProperty("fastdfs.stub.host") + ":" + stub.getTrackerPort());
		System.setProperty("fastdfs.url_prefix", "http://files.test/");
	}
}
