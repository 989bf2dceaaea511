package cn.fenvilin.leke.common.serialize.support.json;

/**
 * Unchecked failure of a JsonUtils conversion; the cause is the Jackson error.
 */
public class JsonException extends RuntimeException {

    private static final long serialVersionUID = 4518542651497372218L;

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
