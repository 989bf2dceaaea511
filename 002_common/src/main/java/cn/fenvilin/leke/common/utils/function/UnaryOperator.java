package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * UnaryOperator。
 * </p>
 *
 * @param <T> . 参数 T
 */
public interface UnaryOperator<T> extends Function<T, T> {
}
