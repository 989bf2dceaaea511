package cn.fenvilin.leke.framework.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.Assert;

/**
 * 静态访问Spring容器<br/>
 * Many classes look their beans up here when they load, so this bean must be the first one in the
 * Spring configuration.
 */
public class SpringContextHolder implements ApplicationContextAware, DisposableBean {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		SpringContextHolder.applicationContext = applicationContext;
	}

	/**
	 * Null until the Spring context has created this bean.
	 */
	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	/**
	 * NoSuchBeanDefinitionException passes through when no bean has that name.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getBean(String name) {
		return (T) checkedContext().getBean(name);
	}

	public static <T> T getBean(Class<T> requiredType) {
		return checkedContext().getBean(requiredType);
	}

	private static ApplicationContext checkedContext() {
		Assert.state(applicationContext != null, "SpringContextHolder is not set: declare it first in the Spring configuration");
		return applicationContext;
	}

	@Override
	public void destroy() throws Exception {
		applicationContext = null;
	}

}
