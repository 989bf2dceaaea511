/*
 * Servlet filter that prepares each request and then runs the CAS chain of responsibility on it.
 * It first clears thread-local state and wraps multipart requests so that form parameters can be
 * read. It then binds the device, ticket and locale for the current thread and hands the request
 * to the Spring-provided ChainHandler. A fixed OAuth callback path is the exception and goes
 * straight down the servlet chain. Failures are logged and reported; async requests get a JSON 500
 * result, while other requests get the exception rethrown. The finally block always records access
 * statistics, deletes multipart temp files and unbinds the thread-locals.
 */
package cn.fenvilin.leke.cas.client.auth;

import cn.fenvilin.leke.cas.client.chain.handler.ChainHandler;
import cn.fenvilin.leke.cas.client.validation.AccessStatHandler;
import cn.fenvilin.leke.common.thread.ThreadLocalHolder;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.MobileResponseUtils;
import cn.fenvilin.leke.core.cas.utils.CookieUtils;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.ExceptionStatHandler;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.framework.web.JsonResult;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * 校验Ticket，通过责任链执行CAS业务
 * 
 */
public class AuthenticationFilter implements Filter {
	private static final Logger logger = LoggerFactory.getLogger(AuthenticationFilter.class);
	
	/**
	 * 通过职责链执行CAS业务
	 */
	private static ChainHandler chainHandler=SpringContextHolder.getBean(ChainHandler.class);

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		logger.debug("AuthenticationFilter is starting");
		// Clearing at entry drops any values left on a pooled thread by an earlier request before
		// this request binds its own.
		ThreadLocalHolder.unBindAll();
		long startTime = System.currentTimeMillis();
		
		String device=null;
		String ticket=null;
		CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver();
		HttpServletRequest currentRequest = (HttpServletRequest)request;
		HttpServletResponse httpResponse=(HttpServletResponse)response;
		// Without this wrapping, parameters such as device and ticket sent in a multipart body
		// would not be visible to getParameter.
		if (multipartResolver.isMultipart(currentRequest)) {
			MultipartHttpServletRequest multipartRequest = multipartResolver.resolveMultipart(currentRequest);
			currentRequest = multipartRequest;
		}
		
		device =StringUtils.trim(currentRequest.getParameter("device"));
		ticket=TicketUtils.getTicket(currentRequest);			
		//BF会话信息
		ThreadLocalHolder.bindResource("device", device);
		ThreadLocalHolder.bindResource("ticket", ticket);
		Locale locale=getLocale(currentRequest);
		ThreadLocalHolder.bindResource(Locale.class.getName(), locale);
		currentRequest.setAttribute("locale", locale);
		String spm=StringUtils.trim(currentRequest.getParameter("spm"));
		currentRequest.setAttribute("spm", spm);
		
		try {
			// Requests whose servlet path contains this callback path skip all CAS checks; note
			// that the original, unwrapped request is passed on.
			if(!StringUtils.isEmpty(currentRequest.getServletPath()) && currentRequest.getServletPath().indexOf("oauth/login/after/dyyun.htm")!=-1){
				chain.doFilter(request, response);
			}else{
				chainHandler.doHandler(currentRequest, (HttpServletResponse)response, chain);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			
			//进行异常报警
	        try {
	        	ExceptionStatHandler.send(e);
	        } catch (Exception t) {
	            logger.error(t.getMessage(), t);
	        }
			
			//如果是异步请求的话，则返回友好提示
			if (!UrlUtils.isAsyncResponse(currentRequest)) {
				throw new LekeRuntimeException(e.getMessage(), e);
			}
			JsonResult result=new JsonResult(Boolean.FALSE, e.getMessage());
			// The ticket is echoed back so the client can tell which session the failure belongs
			// to.
			result.setTicket(ticket);
			result.setCode("500");
			MobileResponseUtils.response(httpResponse, result);			
		}finally{
			try{
				//会话日志拦截
				currentRequest.setAttribute("executeTime", System.currentTimeMillis()-startTime);
				AccessStatHandler.send(currentRequest);							
			}catch (Exception t) {
	            logger.error(t.getMessage(), t);
	        }
			//获取当前服务器的毫秒数
			request.setAttribute("currentSystemTime", System.currentTimeMillis());
			// Deletes the temporary files of the uploaded items that the wrapping above spilled to disk.
			if (currentRequest instanceof MultipartHttpServletRequest) {
				multipartResolver.cleanupMultipart((MultipartHttpServletRequest) currentRequest);
			}
			ThreadLocalHolder.unBindAll();
		}	
		logger.debug("AuthenticationFilter is ending"); 
	}

	/**
	 * Resolution order is the "locale" parameter first, then the "l_l" cookie, then Locale.CHINA;
	 * for example "en_US" is parsed by Spring into language "en" and country "US".
	 */
	private Locale getLocale(HttpServletRequest request) {
		Locale locale=Locale.CHINA;
    	String localeString=request.getParameter("locale");
    	if (StringUtils.isEmpty(localeString)) {
    		localeString=CookieUtils.getValue(request, "l_l");
		}
    	if (StringUtils.isNotEmpty(localeString)) {
			locale=org.springframework.util.StringUtils.parseLocaleString(localeString);
		}
    	return locale;
	}

	public void destroy() {

	}

}
