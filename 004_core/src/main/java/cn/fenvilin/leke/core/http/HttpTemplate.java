/*
 * Runs HTTP work on one shared CloseableHttpClient, either on the calling thread or on an
 * executor. afterPropertiesSet fills in a default client and a cached thread pool when none were
 * injected, and records which ones it created. Every execute overload ends in
 * execute(HttpCallback), which turns IOException into HttpInvokerException. The async overloads
 * queue an AsyncHttpExecute that runs that same synchronous path and settles a BasicFuture.
 */
package cn.fenvilin.leke.core.http;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.concurrent.BasicFuture;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

public class HttpTemplate implements InitializingBean, DisposableBean  {
	
	private CloseableHttpClient httpClient;
	private ExecutorService executorService;
	// What afterPropertiesSet made itself, and so destroy releases.
	private boolean ownExecutorService;
	private boolean ownHttpClient;

	public HttpTemplate() {
	}
	
	public HttpTemplate(CloseableHttpClient httpClient) {
		this.httpClient = httpClient;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		
		// Injected executors and clients are left alone here and in destroy, because their
		// ownership flags stay false.
		if(this.executorService == null) {
			this.executorService = Executors.newCachedThreadPool();
			this.ownExecutorService = true;
		}
		
		if(this.httpClient == null) {
			this.httpClient = HttpClients.custom().build();
			this.ownHttpClient = true;
		}
	}

	@Override
	public void destroy() throws Exception {
		if (this.ownExecutorService) {
			// shutdown lets queued async calls finish; it does not interrupt them.
			this.executorService.shutdown();
		}
		if (this.ownHttpClient) {
			this.httpClient.close();
		}
		this.httpClient = null;
	}
	
	public void setHttpClient(CloseableHttpClient httpClient) {
		this.httpClient = httpClient;
	}
	
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public <T> T execute(HttpCallback<T> callback) throws HttpInvokerException {
		
		try {
			
			// HttpInvokerException passes through unchanged, and an IOException is wrapped with
			// its message and cause, so callers see one exception type.
			return callback.execute(this.httpClient);
			
		} catch(HttpInvokerException e){
			throw e;
		}catch(IOException e){
			throw new HttpInvokerException(e.getMessage(), e);
		}
	}
	
	public Content execute(HttpInvocation invocation) throws HttpInvokerException {
		
		return execute(invocation, new ContentResponseHandler());
	}
	
	public <T> T execute(HttpInvocation invocation, ResponseHandler<T> handler) throws HttpInvokerException {
		
		return execute(new HttpInvocationCallback<T>(invocation, handler));
	}
	
	/**
	 * 异步请求
	 * @param invocation
	 * @return
	 */
	public Future<Content> async(HttpInvocation invocation) {
		
		return async(invocation, new ContentResponseHandler());
	}

	/**
	 * 异步请求
	 * @param invocation
	 * @return
	 */
	public Future<Content> async(HttpInvocation invocation, FutureCallback<Content> callback) {
		
		return async(invocation, new ContentResponseHandler(), callback);
	}
	
	/**
	 * 异步请求
	 * @param invocation
	 * @return
	 */
	public <T> Future<T> async(HttpInvocation invocation, ResponseHandler<T> handler) {
		
		return async(invocation, handler, null);
	}

	/**
	 * 异步请求
	 * @param invocation
	 * @return
	 */
	public <T> Future<T> async(HttpInvocation invocation, ResponseHandler<T> handler, FutureCallback<T> callback) {
		
		// Fails with IllegalArgumentException if async is used before afterPropertiesSet runs and
		// no executor was injected.
		Assert.notNull(this.executorService, "Property 'executorService' is null, no support async.");
		
		// The future is returned before the request runs; a non-null callback is notified from the
		// executor thread when the future completes or fails.
		BasicFuture<T> future = new BasicFuture<T>(callback); 
		this.executorService.execute(new AsyncHttpExecute<T>(future, invocation, handler));
		
		return future;
	}
	
	/**
	 * A non-static inner class, so run uses this template's execute and its current client.
	 */
	private class AsyncHttpExecute<T> implements Runnable {
		
		private final BasicFuture<T> future;
		private final HttpInvocation invocation;
		private final ResponseHandler<T> handler;
		
		AsyncHttpExecute(final BasicFuture<T> future, final HttpInvocation invocation, final ResponseHandler<T> handler) {
			
			this.future = future;
			this.invocation = invocation;
			this.handler = handler;
		}

		@Override
		public void run() {
			try {
				// Since execute wraps IOException, failures from the request reach here as runtime
				// exceptions and end up in future.failed.
				T result = execute(invocation, handler);
				this.future.completed(result);
			} catch (RuntimeException ex) {
				this.future.failed(ex);
			}
		}
	}
	
}
