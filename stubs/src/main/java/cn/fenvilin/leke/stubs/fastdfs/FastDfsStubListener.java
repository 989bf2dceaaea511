// Stand-in for FastDFS: starts the tracker and storage stand-in with the stubs web application.
package cn.fenvilin.leke.stubs.fastdfs;

import cn.fenvilin.leke.stubs.StubSettings;

import java.io.IOException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

/**
 * Starts the FastDFS stand-in (tracker and storage, see FastDfsStub) with the stubs web application,
 * from stubs.properties (a system property of the same name wins), and stops it with it.
 */
@WebListener
public class FastDfsStubListener implements ServletContextListener {

	private FastDfsStub stub;

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try {
			stub = new FastDfsStub(StubSettings.load());
			stub.start();
		} catch (IOException e) {
			throw new IllegalStateException("FastDFS stand-in did not start", e);
		}
		event.getServletContext().setAttribute(FastDfsStub.class.getName(), stub);
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		if (stub != null) {
			stub.stop();
		}
	}
}
