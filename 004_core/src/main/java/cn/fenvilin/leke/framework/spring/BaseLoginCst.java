package cn.fenvilin.leke.framework.spring;

/**
 * 登录相关常量的基础接口
 */
public interface BaseLoginCst {

}
