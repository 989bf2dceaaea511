/*
 * Unchecked, so callers need not declare it. Only a message-and-cause constructor is provided.
 */
package cn.fenvilin.leke.common.utils.json;

/**
 * <p>
 * JSON 序列化、解析异常。
 * </p>
 */
public class JSONException extends RuntimeException {

    private static final long serialVersionUID = -3519372364651262413L;

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
