package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * BiFunction。
 * </p>
 *
 * @param <T> . 参数 T
 * @param <U> . 参数 U
 * @param <R> . 返回 R
 */
public interface BiFunction<T, U, R> {
    /**
     * Two-argument function; Reducer and BinaryOperator extend this.
     */
    public R apply(T t, U u);
}
