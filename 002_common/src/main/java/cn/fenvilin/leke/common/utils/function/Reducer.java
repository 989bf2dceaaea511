package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * reduce 函数。
 * </p>
 *
 * @param <R> 返回值
 * @param <T> 数据类型
 */
public interface Reducer<R, T> extends BiFunction<R, T, R> {
}
