package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * Producer。
 * </p>
 *
 * @param <T> . 返回 T
 */
public interface Producer<T> {
    /**
     * Takes no argument; the method is named apply.
     */
    T apply();
}
