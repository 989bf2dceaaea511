package cn.fenvilin.leke.common.utils;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Bean 属性工具类，基于 commons-beanutils。Failures are rethrown unchecked.
 */
public class BeanUtils {

    /**
     * The property value as it is, not converted to text.
     */
    public static Object getProperty(Object bean, String name) {
        try {
            return PropertyUtils.getProperty(bean, name);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read property " + name + ".", e);
        }
    }

    /**
     * Sets the property, converting the value to the property type.
     */
    public static void setProperty(Object bean, String name, Object value) {
        try {
            org.apache.commons.beanutils.BeanUtils.setProperty(bean, name, value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write property " + name + ".", e);
        }
    }

    /**
     * Copies the readable properties of orig, a bean or a Map keyed by property name, to the
     * matching writable properties of dest, converting values such as request strings.
     */
    public static void copyProperties(Object dest, Object orig) {
        try {
            org.apache.commons.beanutils.BeanUtils.copyProperties(dest, orig);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot copy properties.", e);
        }
    }

    /**
     * A new instance of clazz, made with its no-argument constructor, holding the properties of
     * orig.
     */
    public static <T> T copyProperties(Class<T> clazz, Object orig) {
        T dest;
        try {
            dest = clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName() + ".", e);
        }
        copyProperties(dest, orig);
        return dest;
    }
}
