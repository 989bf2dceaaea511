package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * BinaryOperator。
 * </p>
 *
 * @param <T> . 参数 T
 */
public interface BinaryOperator<T> extends BiFunction<T, T, T>, Reducer<T, T> {
}
