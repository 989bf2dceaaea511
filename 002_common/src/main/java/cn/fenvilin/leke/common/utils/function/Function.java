package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * Function。
 * </p>
 *
 * @param <T> . 参数 T
 * @param <R> . 返回 R
 */
public interface Function<T, R> {
    /**
     * Single-argument function; UnaryOperator extends this.
     */
    public R apply(T t);
}
