/*
 * Publishes component classes found in configured packages as Hessian services. During
 * bean-definition registry post-processing it keeps the registry, scans basePackage, registers the
 * concrete component classes it finds as beans and remembers the resulting holders. When the root
 * context is refreshed, each remembered bean is fetched and its single interface determined. A
 * HessianServiceExporter definition is then registered under urlPrefix plus the bean name plus
 * ".ws", and a BeanNameUrlHandlerMapping is registered last so those names become request paths.
 * The registry and the holder set are the state shared between the scan phase and the refresh
 * event.
 */
package cn.fenvilin.leke.core.webservice;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.remoting.caucho.HessianServiceExporter;
import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.handler.BeanNameUrlHandlerMapping;

/**
 * 服务器端提供 扫描指定包下的类，生成远程接口服务
 * 
 */
public class WebServiceServerProvider implements BeanDefinitionRegistryPostProcessor, InitializingBean,
        ApplicationContextAware, BeanNameAware, ApplicationListener<ContextRefreshedEvent> {
    /**
     * May list several packages separated by commas, semicolons, spaces, tabs or newlines; each
     * one is scanned.
     */
    private String basePackage;

    private String urlPrefix;

    private ApplicationContext applicationContext;

    private String beanName;

    /**
     * Filled by the scanner only when a scan finds at least one class, and read on context refresh
     * to create the exporters.
     */
    private Set<BeanDefinitionHolder> beanDefinitions;
    /**
     * Captured during post-processing because the exporters are registered later, outside that
     * callback.
     */
    private BeanDefinitionRegistry registry;

    /**
     * 获取WebService类扫描的根包名
     * 
     * @return
     */
    public String getBasePackage() {
        return basePackage;
    }

    /**
     * 设置WebService类的扫描包名根
     * 
     * @param basePackage
     */
    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    /**
     * 获得请求前缀（如service/）
     * 
     * @return
     */
    public String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * 设置请求前缀（如service/）
     * 
     * @param urlPrefix
     */
    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }


    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    public String getBeanName() {
        return beanName;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {

    }

    @Override
    public void setBeanName(String name) {
        this.beanName = name;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Both properties are checked at initialization, so a missing one fails startup here
        // rather than later at refresh, where urlPrefix is used to build paths.
        Assert.notNull(this.basePackage, "Property 'basePackage' is required");
        Assert.notNull(this.urlPrefix, "Property 'urlPrefix' is required");

    }

    /**
     * 开始扫描指定的包下类
     */
    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
        this.registry = registry;
        Scanner scanner = new Scanner(registry);
        // The scanner reads classpath resources through the application context.
        scanner.setResourceLoader(this.applicationContext);
        // For example "a.b.service, a.c.service" becomes two packages scanned in one call.
        scanner.scan(StringUtils.tokenizeToStringArray(this.basePackage, ",; \t\n"));
    }

    /**
     * 自定义扫描类 处理基本逻辑
     * 
     */
    private final class Scanner extends ClassPathBeanDefinitionScanner {
        public Scanner(BeanDefinitionRegistry registry) {
            super(registry);
        }

        /**
         * 调用扫描方法，如果有扫描到的bean则记录下来
         */
        protected Set<BeanDefinitionHolder> doScan(String... basePackages) {
            Set<BeanDefinitionHolder> beanDefinitions = super.doScan(basePackages);
            // An empty scan only logs a warning and leaves the field unchanged, so the refresh
            // handler has nothing new to export.
            if (beanDefinitions.isEmpty()) {
                logger.warn("No hessian service was found in '" + basePackage + "' package. Please check your configuration.");
            } else {
                WebServiceServerProvider.this.beanDefinitions = beanDefinitions;
            }
            return beanDefinitions;
        }

        /**
         * 是否为可扫描的类（非抽象类）
         */
        protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
            // Replaces the default test so any concrete class that passed the include filters
            // qualifies; interfaces and abstract classes are never registered.
            return (beanDefinition.getMetadata().isConcrete());
        }

        /**
         * 检测候选的对象
         * 
         */
        protected boolean checkCandidate(String beanName, BeanDefinition beanDefinition) throws IllegalStateException {
            // Defers to the base rule, which returns false for an equivalent definition already
            // registered under the same name and throws when an incompatible one exists.
            if (super.checkCandidate(beanName, beanDefinition)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // Only the root context's refresh triggers export, so a refresh of a child context, whose
        // event also reaches this listener, is ignored.
        if (event.getApplicationContext().getParent() == null && CollectionUtils.isNotEmpty(beanDefinitions)) {
            System.out.println("Hessian service export............");
            for (BeanDefinitionHolder holder : beanDefinitions) {
                GenericBeanDefinition definition = (GenericBeanDefinition) holder.getBeanDefinition();
                GenericBeanDefinition hessianService = new GenericBeanDefinition();
                hessianService.setBeanClass(HessianServiceExporter.class);

                // Getting the bean instantiates it, so the exporter receives the fully initialized
                // instance, including any AOP proxy.
                Object service = this.applicationContext.getBean(holder.getBeanName());
                // 代理按其目标类取接口，父类实现的接口也计入
                Class<?>[] interfaces = ClassUtils.getAllInterfacesForClass(AopUtils.getTargetClass(service));
                // Exactly one interface is accepted: a class implementing UserService and
                // Serializable yields two, and startup stops with an exception.
                if (interfaces != null && interfaces.length == 1) {
                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put("service", service);
                    properties.put("serviceInterface", interfaces[0].getName());
                    hessianService.setPropertyValues(new MutablePropertyValues(properties));
                    // The exporter is named by its path, e.g. /service/userServiceImpl.ws, which
                    // the handler mapping registered below turns into a URL.
                    this.registry.registerBeanDefinition(getBeanName(holder), hessianService);
                    System.out.println(getBeanName(holder) + " = " + definition.getBeanClassName());
                } else {
                    throw new LekeRuntimeException("Hessian service " + definition.getBeanClassName() + "must and only implements one interface");
                }
            }
            GenericBeanDefinition urlHandlerBean = new GenericBeanDefinition();
            urlHandlerBean.setBeanClass(BeanNameUrlHandlerMapping.class);
            // BeanNameUrlHandlerMapping maps beans whose names begin with a slash to those paths,
            // so services are reachable only when urlPrefix starts with '/'.
            this.registry.registerBeanDefinition("hessianServiceUrlHandler", urlHandlerBean);
        }
    }

    private String getBeanName(BeanDefinitionHolder holder) {
        // Adds a slash only when the prefix lacks one: with bean userServiceImpl, both "/service"
        // and "/service/" give "/service/userServiceImpl.ws".
        if (this.urlPrefix.endsWith("/")) {
            return this.urlPrefix + holder.getBeanName() + ".ws";
        }
        return this.urlPrefix + "/" + holder.getBeanName() + ".ws";
    }
}
