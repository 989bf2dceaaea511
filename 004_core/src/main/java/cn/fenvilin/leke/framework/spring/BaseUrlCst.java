package cn.fenvilin.leke.framework.spring;

/**
 * URL常量的基础接口
 */
public interface BaseUrlCst {

}
