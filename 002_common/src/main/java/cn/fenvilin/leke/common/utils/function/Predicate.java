package cn.fenvilin.leke.common.utils.function;

/**
 * <p>
 * Predicate。
 * </p>
 *
 * @param <T> . 参数 T
 */
public interface Predicate<T> {
    /**
     * Returns whether the argument matches.
     */
    boolean test(T t);
}
