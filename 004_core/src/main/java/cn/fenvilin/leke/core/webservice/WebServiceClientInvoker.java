/*
 * Creates Hessian client proxies from configuration and registers them as beans. The services
 * properties map each interface name to a service URL. Once Spring has injected them and the
 * application context, afterPropertiesSet walks every entry and adds a HessianProxyFactoryBean
 * definition to the context's DefaultListableBeanFactory, so other beans can have the interface
 * injected. The context must be an AbstractApplicationContext, and setApplicationContext must run
 * before afterPropertiesSet, which Spring's lifecycle for aware beans ensures.
 */
package cn.fenvilin.leke.core.webservice;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * 客户端调用 根据配置文件远程动态创建接口的实现并以proxy_加服务地址名称的格式注册到spring容器中 直接写属性注入即可
 * 
 */
public class WebServiceClientInvoker implements InitializingBean, ApplicationContextAware {
    private static final Logger LOG = LoggerFactory.getLogger(WebServiceClientInvoker.class);

    public static final String PROXY_BEAN_PREFIX = "proxy_";
    /**
     * Keys are fully qualified interface names and values are their service URLs; both are trimmed
     * before use, so surrounding spaces in a properties file are harmless.
     */
    private Properties services;
    private ApplicationContext applicationContext;

    public void setServices(Properties services) {
        this.services = services;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        processWebServiceProxy();
    }

    /**
     * 根据配置的接口名称和地址，生成远程代理
     * 
     */
    private void processWebServiceProxy() {
        if (services.isEmpty()) {
            LOG.warn("Hessian client proxy is empty!");
        } else {
            LOG.info("Hessian client proxy............");
            for (String key : services.stringPropertyNames()) {
                String value = services.getProperty(key).trim();
                registerProxy(key.trim(), value);
            }
        }
    }

    /**
     * 根据bean配置实例化远程代理,并注册到spring容器中
     * 
     * @param serviceInterface
     *            (String)接口名称
     * @param serviceUrl
     *            (String)接口地址
     */
    private void registerProxy(String serviceInterface, String serviceUrl) {
        GenericBeanDefinition clientProxy = new GenericBeanDefinition();
        // 设置bean的class为助手工厂
        clientProxy.setBeanClass(HessianProxyFactoryBean.class);

        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("serviceUrl", serviceUrl);
        properties.put("serviceInterface", serviceInterface);
        // Lets the proxy call overloaded interface methods by telling them apart through their
        // signatures.
        properties.put("overloadEnabled", true);
        clientProxy.setPropertyValues(new MutablePropertyValues(properties));
        DefaultListableBeanFactory beanFactory = (DefaultListableBeanFactory) ((AbstractApplicationContext) applicationContext).getBeanFactory();
        String bn = serviceUrl.substring(serviceUrl.lastIndexOf("/") + 1, serviceUrl.length() - 3);
        // Registration is skipped only when a bean named exactly bn, without the prefix, already
        // exists.
        if (!beanFactory.containsBean(bn)) {
            String beanName = PROXY_BEAN_PREFIX + bn;
            // 注册bean到spring中
            beanFactory.registerBeanDefinition(beanName, clientProxy);
            System.out.println(beanName + " = " + serviceInterface);
        }
    }

}
