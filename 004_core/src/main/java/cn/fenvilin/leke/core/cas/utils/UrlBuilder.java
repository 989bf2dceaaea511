package cn.fenvilin.leke.core.cas.utils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL字符串构建器
 */
public class UrlBuilder {

    private static final Pattern PAT_PROTO = Pattern.compile("^https?://", Pattern.CASE_INSENSITIVE);

    /**
     * 创建构建器
     * @param serverName 目标地址
     * @param secure 如果未包含协议头，true时填充https，否则填充http
     * @return 构建器
     */
    public static UrlBuilder start(String serverName, boolean secure) {
        Objects.requireNonNull(serverName, "serverName is required");
        UrlBuilder ub = new UrlBuilder();
        Matcher mat = PAT_PROTO.matcher(serverName);
        if (!mat.find()) {
            ub.append(secure ? "https://" : "http://");
        }
        ub.append(serverName);
        return ub;
    }

    public static UrlBuilder start() {
        return new UrlBuilder();
    }

    private StringBuilder sb;

    private UrlBuilder() {
        this.sb = new StringBuilder(80);
    }

    /**
     * 追加到末尾
     */
    public UrlBuilder append(String input) {
        this.sb.append(input);
        return this;
    }

    /**
     * 追加地址,自动填充'/'符号
     */
    public UrlBuilder appendPath(String path) {
        // A '/' is added only when the buffer is non-empty and neither the buffer's end nor the
        // path's start has one, so existing double slashes stay. In that case the path must be
        // non-empty, because its first char is read.
        if (this.sb.length() > 0 && this.sb.charAt(this.sb.length() - 1) != '/' && path.charAt(0) != '/') {
            this.sb.append('/');
        }
        this.sb.append(path);
        return this;
    }

    /**
     * 追加查询参数
     * @param key 查询键
     * @param value 查询值
     */
    public UrlBuilder appendQuery(String key, Object value) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("query key is required");
        }
        // Any '?' already in the buffer switches the separator to '&'; keys and values are
        // appended without URL encoding.
        this.sb.append(this.sb.indexOf("?") < 0 ? '?' : '&');
        this.sb.append(key);
        this.sb.append('=');
        this.sb.append(value == null ? "" : value.toString());
        return this;
    }

    @Override
    public String toString() {
        return this.sb.toString();
    }
}
