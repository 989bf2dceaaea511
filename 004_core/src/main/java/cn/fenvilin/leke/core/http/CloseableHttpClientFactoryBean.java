/*
 * Builds and owns one pooled Apache CloseableHttpClient as a Spring singleton bean. Spring first
 * calls the setters to override the pool, timeout, charset and monitor defaults.
 * afterPropertiesSet then builds the socket registry, pooling manager, request config and retry
 * rule from those fields, and can start an idle-connection sweeper thread. getObject hands out the
 * built client. destroy stops the sweeper and closes the client, so setter changes after
 * afterPropertiesSet have no effect on the client already built.
 */
package cn.fenvilin.leke.core.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import org.apache.http.Consts;
import org.apache.http.HttpHost;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 封装Spring相关功能
 * 
 */
public class CloseableHttpClientFactoryBean implements FactoryBean<CloseableHttpClient>, InitializingBean, DisposableBean {
	
	//连接池最大连接数
	private int maxTotal = 100;
	//路由基数
	private int defaultMaxPerRoute = 50;
	//重试次数
	private int httpRequestRetryCount = 3;
	//连接池获取连接超时时间
	private int defaultConnectionRequestTimeout = 5000;
	//请求超时时间
	private int defaultConnectTimeout = 5000;
	//socket超时时间
	private int defaultSocketTimeout = 60000;
	//默认字符编码
	private Charset defaultCharset = Consts.UTF_8;
	//是否启用监控
	private boolean usedIdleConnMonitor;
	/**
	 * Built once in afterPropertiesSet; getObject returns null if it is called before that.
	 */
	private CloseableHttpClient httpClient;
	/**
	 * Stays null unless usedIdleConnMonitor was true when afterPropertiesSet ran; destroy checks
	 * for that.
	 */
	private IdleConnMonitorThread idleConnMonitorThread;

	/**
	 * 设置最大连接总数量
	 * @param maxTotal
	 */
	public void setMaxTotal(int maxTotal) {
		this.maxTotal = maxTotal;
	}

	/**
	 * 设置单个路由到同一路径最大连接数
	 * @param defaultMaxPerRoute
	 */
	public void setDefaultMaxPerRoute(int defaultMaxPerRoute) {
		this.defaultMaxPerRoute = defaultMaxPerRoute;
	}

	/**
	 * 设置从连接池获取连接的超时时间
	 * @param defaultConnectionRequestTimeout
	 */
	public void setDefaultConnectionRequestTimeout(int defaultConnectionRequestTimeout) {
		this.defaultConnectionRequestTimeout = defaultConnectionRequestTimeout;
	}

	/**
	 * 设置连接超时时间（Connection timeout）
	 * @param defaultConnectTimeout
	 */
	public void setDefaultConnectTimeout(int defaultConnectTimeout) {
		this.defaultConnectTimeout = defaultConnectTimeout;
	}

	/**
	 * 设置数据传估超时时间（Socket timeout）
	 * @param defaultSocketTimeout
	 */
	public void setDefaultSocketTimeout(int defaultSocketTimeout) {
		this.defaultSocketTimeout = defaultSocketTimeout;
	}

	/**
	 * 设置默认字符编码， UTF-8、GBK，默认为UTF-8
	 * @param defaultCharset
	 */
	public void setDefaultCharset(String defaultCharset) {
		try {
			// An unsupported but legal name leaves the current charset unchanged, which is UTF-8
			// unless a setter already changed it.
			this.defaultCharset = Charset.forName(defaultCharset);
		} catch (UnsupportedCharsetException e) {
		}
	}

	/**
	 * 设置是否使用空闲监视线程
	 * @param usedIdleConnMonitor
	 */
	public void setUsedIdleConnMonitor(boolean usedIdleConnMonitor) {
		this.usedIdleConnMonitor = usedIdleConnMonitor;
	}

	/**
	 * Combines every configured field into the client; the pool limits and the request config both
	 * come from the fields as they stand at this moment.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		
		//设置HTTP、HTTPS连接工厂
		Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
			.register("http", PlainConnectionSocketFactory.INSTANCE)
			.register("https", new SSLConnectionSocketFactory(SSLContexts.createSystemDefault()))
			.build();
		
		// This one manager is shared by the built client and the monitor thread, so both see the
		// same pool.
		PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
		
		//默认字符集
		ConnectionConfig connectionConfig = ConnectionConfig.custom().setCharset(this.defaultCharset).build();
		connectionManager.setDefaultConnectionConfig(connectionConfig);
		
		//设置连接总数量
		connectionManager.setMaxTotal(this.maxTotal);
		//设置路由基数
		connectionManager.setDefaultMaxPerRoute(this.defaultMaxPerRoute);
		connectionManager.setMaxPerRoute(new HttpRoute(new HttpHost("somehost", 80)), 20);
		
		//超时配置
		RequestConfig requestConfig = RequestConfig.custom()
			.setCircularRedirectsAllowed(true)
			.setSocketTimeout(defaultSocketTimeout)
			.setConnectTimeout(defaultConnectTimeout)
			.setConnectionRequestTimeout(defaultConnectionRequestTimeout)
			.build();
		
		//请求重试
		HttpRequestRetryHandler httpRequestRetryHandler = new HttpRequestRetryHandler() {
			// HttpClient counts executions from 1. With the default count of 3, a dropped response
			// is retried after executions 1 and 2 and given up at 3, so there are at most three
			// attempts.
			public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
				if (executionCount >= httpRequestRetryCount) {
					// 超过3次,放弃请求
					return false;
				}
				// Only a server closing the connection without a response is retried; timeouts and
				// every other IOException fail at once.
				if (exception instanceof NoHttpResponseException) {
					// 服务器丢掉连接，重试
					System.out.println("httpclient invoke retry , executionCount is " + executionCount);
					return true;
				}
				return false;
			}
		};

		// Requests made through this client get the timeouts above unless a request sets its own
		// RequestConfig.
		httpClient = HttpClients.custom()
			.setConnectionManager(connectionManager)
			.setDefaultRequestConfig(requestConfig)
			.setRetryHandler(httpRequestRetryHandler)
			.build();
		
		//启动空闲监视线程
		if(usedIdleConnMonitor) {
			// The thread gets the same connection manager the client uses.
			idleConnMonitorThread = new IdleConnMonitorThread(connectionManager);
			idleConnMonitorThread.start();
		}
	}

	/**
	 * Stops the sweeper before closing the client, so the thread stops touching the pool before
	 * the client shuts it down.
	 */
	@Override
	public void destroy() throws Exception {
		
		if(idleConnMonitorThread != null) {
			idleConnMonitorThread.shutdown();
		}

		if(httpClient != null) {
			httpClient.close();
		}
	}

	/**
	 * Spring calls this only after afterPropertiesSet, so callers get the built client.
	 */
	@Override
	public CloseableHttpClient getObject() throws Exception {
		return this.httpClient;
	}

	@Override
	public Class<?> getObjectType() {
		return CloseableHttpClient.class;
	}

	@Override
	public boolean isSingleton() {
		// Spring caches the one client and gives every injection point the same pooled instance.
		return true;
	}
	
	/**
	 * 空闲监视线程
	 */
	private static class IdleConnMonitorThread extends Thread {
		
		private PoolingHttpClientConnectionManager connectionManager;
		/**
		 * Written by the destroying thread and read by the loop, so volatile makes the stop
		 * visible without extra locking.
		 */
		private volatile boolean shutdown;
		
		public IdleConnMonitorThread(PoolingHttpClientConnectionManager connectionManager) {
			super("IdleConnMonitorThread");
			this.connectionManager = connectionManager;
		}
		
		@Override
		public void run() {
			try {
				while (!shutdown) {
					// The wait must hold this object's monitor; shutdown's notifyAll uses the same
					// monitor, so it can cut the 5-second pause short.
					synchronized (this) {
						// After a wake-up the sweep below still runs once before the loop checks
						// the flag again; an interrupt ends the thread silently.
						wait(5000);
						// 关闭失效的连接
						connectionManager.closeExpiredConnections();
						// 可选的, 关闭60秒内不活动的连接
						connectionManager.closeIdleConnections(60, TimeUnit.SECONDS);
					}
				}
			} catch (InterruptedException e) {
			}
		}
		
		/**
		 * Setting the flag before notifying means the woken loop sees it on its next check and
		 * exits.
		 */
		public void shutdown() {
			shutdown = true;
			synchronized (this) {
				notifyAll();
			}
		}
	}
}
