package cn.fenvilin.leke.common.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置属性，作为 Spring bean 使用：
 * <pre>
 * &lt;bean class="cn.fenvilin.leke.common.utils.PropertiesUtils"&gt;
 *     &lt;property name="location" value="classpath:priviledge.properties"/&gt;
 * &lt;/bean&gt;
 * </pre>
 * or with a Properties set through setProperties. A location is a class path resource when it
 * starts with "classpath:", a file path otherwise.
 */
public class PropertiesUtils {

    private final Properties properties = new Properties();

    public void setProperties(Properties properties) {
        this.properties.putAll(properties);
    }

    public void setLocation(String location) throws IOException {
        InputStream in;
        if (location.startsWith("classpath:")) {
            String path = location.substring("classpath:".length());
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            in = (loader != null ? loader : PropertiesUtils.class.getClassLoader()).getResourceAsStream(path);
            if (in == null) {
                throw new IOException("Class path resource not found: " + path);
            }
        } else {
            in = new FileInputStream(location);
        }
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
