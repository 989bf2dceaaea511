// Stand-in for FastDFS: starts the tracker and storage stand-in with the stubs web application.
package cn.fenvilin.leke.stubs.fastdfs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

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
		Properties settings = new Properties();
		try (InputStream is = FastDfsStubListener.class.getClassLoader().getResourceAsStream("stubs.properties")) {
			if (is != null) {
				settings.load(is);
			}
			settings.putAll(System.getProperties());
			stub = new FastDfsStub(settings);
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
